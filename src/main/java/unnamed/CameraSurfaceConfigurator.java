/*
 * Links camera use cases to the surfaces that carry their output. The constructor merges each use
 * case's default config against the primary camera info and builds a size selector over those
 * configs for each camera. It also gives every use case a CameraControl and an attached flag set
 * to false. The UseCase.Listener callbacks flip that flag, and for an attached use case with
 * exactly one output they hand that output to its SurfaceConfig's processor through
 * dispatchRequest. buildRequest chooses an output size, crop and rotation for one use case.
 * restoreSurfaces installs SurfaceConfigs and pushes their crop, matrix and spec back to the use
 * cases; it is the only method here that fills surfaceConfigs, which getSurfaceConfig requires.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class CameraSurfaceConfigurator implements UseCase.Listener {
    /**
     * Primary camera; its info drives config merging, and in buildRequest its sensor rotation is
     * stored on each CameraControl.
     */
    public final CaptureSession cameraInfo;
    /**
     * One CameraControl per use case, each created in the constructor with this configurator
     * passed to it.
     */
    public final HashMap cameraControls = new HashMap();
    public final ViewPortSettings viewPortSettings;
    public final SizeSelector sizeSelector;
    public final HashSet useCases;
    /**
     * Optional second camera; when it is non-null, it gets its own size selector over the same
     * configs.
     */
    public final CaptureSession secondaryCameraInfo;
    public final HashMap surfaceConfigs = new HashMap();
    /**
     * Attached flag per use case: false from the constructor, set to true by onActive and back to
     * false by onInactive.
     */
    public final HashMap attachedStates = new HashMap();
    public final ForwardingVisitor listener = new ForwardingVisitor(this);
    /**
     * Stays null unless a secondary camera was given.
     */
    public SizeSelector secondarySizeSelector;
    /**
     * Merged configs taken from the values of outputSizes; HashSet equality merges equal configs,
     * and both size selectors are built over this set.
     */
    public final HashSet surfaces;
    /**
     * Maps each use case to its merged UseCaseCallback config; buildRequest passes that config to
     * the size selector to list supported sizes.
     */
    public final HashMap outputSizes;

    public CameraSurfaceConfigurator(
            CaptureSession cameraInfo,
            CaptureSession secondaryCameraInfo,
            HashSet useCases,
            ViewPortSettings viewPortSettings,
            ConfigSource configSource) {
        this.cameraInfo = cameraInfo;
        this.secondaryCameraInfo = secondaryCameraInfo;
        this.viewPortSettings = viewPortSettings;
        this.useCases = useCases;
        HashMap useCaseSizeMap = new HashMap();
        for (UseCase useCase : (HashSet<UseCase>) useCases) {
            // The default config, built with the viewport settings, is merged against the primary
            // camera's internal info.
            UseCaseCallback config = useCase.mergeConfig(cameraInfo.getInfoInternal(), null,
                            useCase.getDefaultConfig(true, viewPortSettings));
            useCaseSizeMap.put(useCase, config);
        }
        this.outputSizes = useCaseSizeMap;
        this.surfaces = new HashSet(this.outputSizes.values());
        this.sizeSelector = new SizeSelector(cameraInfo, this.surfaces);
        if (this.secondaryCameraInfo != null) {
            this.secondarySizeSelector =
                    new SizeSelector(this.secondaryCameraInfo, this.surfaces);
        }
        // Every use case starts detached, so no output is dispatched until onActive runs for it.
        for (UseCase useCase3 : (HashSet<UseCase>) useCases) {
            this.attachedStates.put(useCase3, false);
            this.cameraControls.put(
                            useCase3,
                            new CameraControl(cameraInfo, this, configSource));
        }
    }

    /**
     * Prepares the surface config, checks for the main thread and for an open config, and then
     * attaches the output to the processor with the processor's release method as the callback. A
     * SessionHandle.ClosedException from these steps goes to the request's error listener when one
     * is set; otherwise it is dropped.
     */
    public static void dispatchRequest(SurfaceConfig surfaceConfig, SessionHandle sessionHandle, UseCaseRequest useCaseRequest) {
        surfaceConfig.prepare();
        try {
            ThreadGuard.checkMainThread();
            surfaceConfig.checkNotClosed();
            SurfaceConfig.Processor processor = surfaceConfig.processor;
            processor.attach(sessionHandle, processor::release);
        } catch (SessionHandle.ClosedException closedException) {
            UseCaseRequest.ErrorListener errorListener =
                            useCaseRequest.errorListener;
            if (errorListener != null) {
                errorListener.onError(useCaseRequest);
            }
        }
    }

    /**
     * Image capture use cases report outputs through their request, and others report them through
     * the session config's output list. More than one output fails the argument check; exactly one
     * is returned, and none gives null.
     */
    public static SessionHandle findSingleOutput(UseCase useCase) {
        List outputs;
        if (useCase instanceof ImageCaptureUseCase) {
            outputs = useCase.request.getOutputSurfaces();
        } else {
            outputs =
                            Collections.unmodifiableList(useCase.request.sessionConfig.outputs);
        }
        CameraProfileHelper.checkArgumentMessage(null, outputs.size() <= 1);
        return outputs.size() == 1 ? (SessionHandle) outputs.get(0)
                        : null;
    }

    /**
     * Re-sends the single output to the processor, but only while the use case is attached. The
     * surface config is read before the attachment check, so a use case without one fails even
     * when it is detached.
     */
    @Override
    public final void onReset(UseCase useCase) {
        ThreadGuard.checkMainThread();
        SurfaceConfig surfaceConfig = this.getSurfaceConfig(useCase);
        if (this.isAttached(useCase)) {
            SessionHandle sessionHandle =
                            findSingleOutput(useCase);
            if (sessionHandle != null) {
                dispatchRequest(surfaceConfig, sessionHandle,
                                useCase.request);
            }
        }
    }

    /**
     * Attaches only once; a call while already attached does nothing. The flag is set before
     * dispatch, so it stays true even if the use case has no output.
     */
    @Override
    public final void onActive(UseCase useCase) {
        ThreadGuard.checkMainThread();
        if (!this.isAttached(useCase)) {
            this.attachedStates.put(useCase, true);
            SessionHandle sessionHandle = findSingleOutput(useCase);
            if (sessionHandle != null) {
                dispatchRequest(this.getSurfaceConfig(useCase),
                                sessionHandle, useCase.request);
            }
        }
    }

    /**
     * While attached, a single output is dispatched again; with no output, the processor is
     * released instead.
     */
    @Override
    public final void onUpdated(UseCase useCase) {
        ThreadGuard.checkMainThread();
        if (!this.isAttached(useCase)) {
            return;
        }
        SurfaceConfig surfaceConfig = this.getSurfaceConfig(useCase);
        SessionHandle sessionHandle = findSingleOutput(useCase);
        if (sessionHandle != null) {
            dispatchRequest(surfaceConfig, sessionHandle,
                            useCase.request);
        } else {
            ThreadGuard.checkMainThread();
            surfaceConfig.checkNotClosed();
            surfaceConfig.processor.release();
        }
    }

    /**
     * Clears the attached flag before releasing the processor, so a later onActive attaches the
     * use case again.
     */
    @Override
    public final void onInactive(UseCase useCase) {
        ThreadGuard.checkMainThread();
        if (!this.isAttached(useCase)) {
            return;
        }
        this.attachedStates.put(useCase, false);
        SurfaceConfig surfaceConfig = this.getSurfaceConfig(useCase);
        ThreadGuard.checkMainThread();
        surfaceConfig.checkNotClosed();
        surfaceConfig.processor.release();
    }

    /**
     * Builds the SurfaceRequest for one use case. From the surface config's matrix it works out
     * whether the transform mirrors and whether it turns the image sideways. It then picks an
     * output size from the selector's supported sizes, fits the crop rectangle, and computes the
     * output rotation together with target and format codes.
     */
    public final SurfaceRequest buildRequest(UseCase useCase, SizeSelector sizeSelector, CaptureSession captureSession, SurfaceConfig surfaceConfig, int rotation, boolean cropToFill) {
        // Sensor rotation of the given capture session's camera for the requested rotation; it is
        // subtracted in the output rotation below.
        int sessionRotation = captureSession.getInfo().getSensorRotationDegrees(rotation);
        Matrix matrix = surfaceConfig.matrix;
        RectF normalizedRect = TransformUtils.NORMALIZED_RECT;
        float[] unitVectors = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(unitVectors);
        float x1 = unitVectors[0];
        float y1 = unitVectors[1];
        float x2 = unitVectors[2];
        float y2 = unitVectors[3];
        // Signed angle between the mapped vectors: atan2 of their cross and dot products. With
        // identity, (0,1) and (1,0) give cross 0*0-1*1=-1 and dot 0, so -90 degrees, not mirrored.
        // A horizontal flip maps (1,0) to (-1,0), giving cross 0*0-1*(-1)=1, so +90 degrees,
        // mirrored.
        double length1 = Math.sqrt(y1 * y1 + x1 * x1);
        boolean swapped = false;
        double lengths = length1 * Math.sqrt(y2 * y2 + x2 * x2);
        // A positive angle between the two mapped unit vectors means the matrix flips the image
        boolean transformMirrored = (float) Math.toDegrees(Math.atan2((x1 * y2 - y1 * x2) / lengths, (y1 * y2 + x1 * x2) / lengths)) > 0.0f;

        UseCaseCallback callback = (UseCaseCallback) this.outputSizes.get(useCase);
        Objects.requireNonNull(callback);
        Rect cropRect = surfaceConfig.cropRect;
        Matrix sensorMatrix = surfaceConfig.matrix;
        float[] values = new float[9];
        sensorMatrix.getValues(values);
        float scaleX = values[0];
        // Matrix rotation is atan2(values[3], values[0]) times 180/pi. For a pure 90 degree
        // rotation, values[3]=1 and values[0]=0, which gives 90. When isSideways holds, the crop
        // rect's axes are exchanged so that size selection works in the unrotated frame.
        int matrixRotation = TransformUtils.normalizeRotation((int) Math.round(Math.atan2(values[3], scaleX) * 57.29577951308232));
        if (TransformUtils.isSideways(matrixRotation)) {
            cropRect = new Rect(cropRect.top, cropRect.left, cropRect.bottom, cropRect.right);
            swapped = true;
        }
        Size size;
        // Crop-to-fill keeps the crop rect and starts from its size. For each supported size in
        // turn, it fits that size to the crop size and keeps the first fit that is not smaller
        // than the crop; if none qualifies, the crop size stays.
        if (cropToFill) {
            size = TransformUtils.rectToSize(cropRect);
            for (Size candidate : sizeSelector.getSupportedSizes(callback)) {
                Size fitted = TransformUtils.rectToSize(SizeSelector.fitRect(candidate, size));
                if (!SizeSelector.isSmallerThan(fitted, size)) {
                    size = fitted;
                    break;
                }
            }
        } else {
            // Otherwise it looks for a supported size that matches the viewport's aspect ratio and
            // is not smaller than the viewport. PRIMARY or SECONDARY is used when the viewport
            // matches it, and the viewport's own ratio otherwise. The crop rect is then recomputed
            // by fitting the viewport size into the chosen size.
            Size viewportSize = TransformUtils.rectToSize(cropRect);
            List<Size> supportedSizes = sizeSelector.getSupportedSizes(callback);
            size = viewportSize;
            boolean found = false;
            for (Size candidate : supportedSizes) {
                Rational ratio = AspectRatios.PRIMARY;
                if (!AspectRatios.matches(ratio, viewportSize)) {
                    ratio = AspectRatios.SECONDARY;
                    if (!AspectRatios.matches(ratio, viewportSize)) {
                        ratio = SizeSelector.getAspectRatio(viewportSize);
                    }
                }
                if (!sizeSelector.isAspectMismatch(ratio, candidate) && !SizeSelector.isSmallerThan(candidate, viewportSize)) {
                    size = candidate;
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Fall back to the first size that is not smaller than the viewport
                size = viewportSize;
                for (Size candidate : supportedSizes) {
                    if (!SizeSelector.isSmallerThan(candidate, viewportSize)) {
                        size = candidate;
                        break;
                    }
                }
            }
            cropRect = SizeSelector.fitRect(viewportSize, size);
        }
        Pair<Rect, Size> selection = new Pair<>(cropRect, size);
        Rect selectedRect = selection.first;
        Size selectedSize = selection.second;
        // Undoes the earlier axis swap so that the rect and size are back in the matrix's
        // orientation.
        if (swapped) {
            selectedSize = new Size(selectedSize.getHeight(), selectedSize.getWidth());
            selectedRect = new Rect(selectedRect.top, selectedRect.left, selectedRect.bottom, selectedRect.right);
        }
        Pair<Rect, Size> result = new Pair<>(selectedRect, selectedSize);
        Rect resultRect = result.first;
        Size resultSize = result.second;
        int targetRotation = ((RotationConfig) useCase.config).getTargetRotation();
        // Side effect: the primary camera's rotation for the use case's target rotation is stored
        // on that use case's CameraControl state.
        int cameraRotation = this.cameraInfo.getInfo().getSensorRotationDegrees(targetRotation);
        CameraControl cameraControl = (CameraControl) this.cameraControls.get(useCase);
        Objects.requireNonNull(cameraControl);
        cameraControl.state.rotationDegrees = cameraRotation;
        // Adds the surface config's rotation to the camera rotation and subtracts the session
        // rotation; for example, 0 + 90 - 90 gives normalizeRotation(0).
        int outputRotation = TransformUtils.normalizeRotation(surfaceConfig.rotationDegrees + cameraRotation - sessionRotation);
        // The target code is 1 for preview, 4 for image capture and 2 otherwise; the format is 256
        // for image capture and 34 otherwise.
        int targets = useCase instanceof PreviewUseCase ? 1 : (useCase instanceof ImageCaptureUseCase ? 4 : 2);
        int format = useCase instanceof ImageCaptureUseCase ? 256 : 34;
        Size rotatedSize = TransformUtils.rotateSize(resultSize, outputRotation);
        // The use case's own mirroring for this session is inverted when the matrix itself
        // mirrors.
        boolean mirrored = useCase.isMirrored(captureSession) ^ transformMirrored;
        SurfaceRequest surfaceRequest = new SurfaceRequest(UUID.randomUUID(), targets, format, resultRect, rotatedSize, outputRotation,
                        mirrored);
        return surfaceRequest;
    }

    /**
     * Throws NullPointerException when restoreSurfaces has not put a config for this use case.
     */
    public final SurfaceConfig getSurfaceConfig(UseCase useCase) {
        SurfaceConfig surfaceConfig = (SurfaceConfig)this.surfaceConfigs.get(useCase);
        Objects.requireNonNull(surfaceConfig);
        return surfaceConfig;
    }

    /**
     * Every use case given to the constructor has a flag; an unknown use case throws
     * NullPointerException.
     */
    public final boolean isAttached(UseCase useCase) {
        Boolean attached = (Boolean) this.attachedStates.get(useCase);
        Objects.requireNonNull(attached);
        return attached;
    }

    /**
     * Replaces all surface configs with the given map. For each entry it sets the use case's crop
     * rect and matrix, rebuilds its attached spec from the config's spec, and notifies it of the
     * update. Use cases missing from the map lose their config.
     */
    public final void restoreSurfaces(HashMap hashMap) {
        this.surfaceConfigs.clear();
        this.surfaceConfigs.putAll(hashMap);
        for (Map.Entry entry : (Set<Map.Entry>) this.surfaceConfigs.entrySet()) {
            UseCase useCase = (UseCase)entry.getKey();
            SurfaceConfig surfaceConfig = (SurfaceConfig)entry.getValue();
            useCase.setCropRect(surfaceConfig.cropRect);
            useCase.setMatrix(surfaceConfig.matrix);
            useCase.attachedSpec = useCase.updateSpec(surfaceConfig.spec, null);
            useCase.notifyUpdated();
        }
    }
}
