package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FocusMeteringTask implements Runnable {
    public final FocusController controller;
    public final FutureAdapter.CameraDeviceCallback completer;
    public final ItemLists points;

    public FocusMeteringTask(FocusController controller, FutureAdapter.CameraDeviceCallback completer, ItemLists points) {
        this.controller = controller;
        this.completer = completer;
        this.points = points;
    }

    @Override
    public final void run() {
        FocusController controller = this.controller;
        if (!controller.active) {
            this.completer.setException(new CameraOperations.CanceledException("Camera is not active."));
            return;
        }
        Rect rectF = controller.cameraControl.zoomControl.zoomImpl.getCropSensorRegion();
        Rational dimensionRatioNumber;
        if (controller.previewAspectRatio != null) {
            dimensionRatioNumber = controller.previewAspectRatio;
        } else {
            Rect cropRegion = controller.cameraControl.zoomControl.zoomImpl.getCropSensorRegion();
            dimensionRatioNumber = new Rational(cropRegion.width(), cropRegion.height());
        }
        List<FocusPoint> af = this.points.primaryItems;
        Integer iA = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        List list = controller.meteringRectangles(af, iA == null ? 0 : iA.intValue(), dimensionRatioNumber, rectF, 1);
        List<FocusPoint> ae = this.points.secondaryItems;
        Integer iA2 = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        List list2 = controller.meteringRectangles(ae, iA2 == null ? 0 : iA2.intValue(), dimensionRatioNumber, rectF, 2);
        List<FocusPoint> awb = this.points.tertiaryItems;
        Integer iA3 = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
        List list3 = controller.meteringRectangles(awb, iA3 == null ? 0 : iA3.intValue(), dimensionRatioNumber, rectF, 4);
        if (list.isEmpty() && list2.isEmpty() && list3.isEmpty()) {
            this.completer.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
            return;
        }
        CameraController cameraController = controller.cameraControl;
        FocusResultListener focusListener = controller.focusListener;
        List list4 = cameraController.captureCallback.listeners;
        list4.remove(focusListener);
        FutureAdapter.CameraDeviceCallback<FocusResult> aVar = controller.runningCompleter;
        if (aVar != null) {
            aVar.setException(new CameraOperations.CanceledException("Cancelled by another startFocusAndMetering()"));
            controller.runningCompleter = null;
        }
        controller.cameraControl.captureCallback.listeners.remove((Object) null);
        Future future = controller.autoCancelFuture;
        if (future != null) {
            future.cancel(true);
            controller.autoCancelFuture = null;
        }
        controller.runningCompleter = this.completer;
        MeteringRectangle[] meteringRectangleArr = (MeteringRectangle[]) list.toArray(FocusController.EMPTY_RECTANGLES);
        MeteringRectangle[] meteringRectangleArr2 = (MeteringRectangle[]) list2.toArray(FocusController.EMPTY_RECTANGLES);
        MeteringRectangle[] meteringRectangleArr3 = (MeteringRectangle[]) list3.toArray(FocusController.EMPTY_RECTANGLES);
        TaskScheduler scheduler = controller.scheduler;
        CameraController cameraController2 = controller.cameraControl;
        FocusResultListener focusListener2 = controller.focusListener;
        List list5 = cameraController2.captureCallback.listeners;
        list5.remove(focusListener2);
        Future future2 = controller.autoCancelFuture;
        if (future2 != null) {
            future2.cancel(true);
            controller.autoCancelFuture = null;
        }
        Future future3 = controller.focusTimeoutFuture;
        if (future3 != null) {
            future3.cancel(true);
            controller.focusTimeoutFuture = null;
        }
        controller.afRects = meteringRectangleArr;
        controller.aeRects = meteringRectangleArr2;
        controller.awbRects = meteringRectangleArr3;
        long sessionId;
        if (meteringRectangleArr.length > 0) {
            controller.afAutoMode = true;
            controller.autoFocusCompleted = false;
            sessionId = cameraController2.updateSessionConfig();
            controller.startAutoFocus(true);
        } else {
            controller.afAutoMode = false;
            controller.autoFocusCompleted = true;
            sessionId = cameraController2.updateSessionConfig();
        }
        controller.currentAfState = 0;
        boolean afModeSupported = cameraController2.supportedAfMode(1) == 1;
        FocusResultListener resultListener = new FocusResultListener(controller, afModeSupported, sessionId);
        controller.focusListener = resultListener;
        cameraController2.addCaptureResultListener(resultListener);
        long meteringId = controller.focusMeteringId + 1L;
        controller.focusMeteringId = meteringId;
        FocusTimeoutTask runnable = new FocusTimeoutTask(controller, meteringId);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        controller.focusTimeoutFuture = scheduler.schedule(runnable, 5000L, unit);
        long millis = this.points.timeoutMillis;
        if (millis > 0L) {
            controller.autoCancelFuture = scheduler.schedule(new AutoCancelTask(controller, meteringId), millis, unit);
        }
    }
}
