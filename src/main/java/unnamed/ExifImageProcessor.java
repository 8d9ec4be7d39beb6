package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ExifImageProcessor {
    public final Object process(Object obj) {
        try {
            ProcessingInput.Input input = (ProcessingInput.Input) obj;
            androidx.camera.core.c a = input.getImage();
            ProcessingRequest processingRequest = input.getRequest();
            ExifInfo exifInfo;
            if (Formats.isJpeg(a.getFormat())) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    ThreadLocal formatCache = ExifInfo.formatCache;
                    ByteBuffer buffer = a.i0()[0].b();
                    ((Buffer) buffer).rewind();
                    byte[] bytes = new byte[buffer.capacity()];
                    buffer.get(bytes);
                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                    exifInfo = new ExifInfo(new ExifParser(stream));
                    ((Buffer) a.i0()[0].b()).rewind();
                } catch (IOException e) {
                    throw new CameraException("Failed to extract EXIF data.", e);
                }
            } else {
                exifInfo = null;
            }
            if (((ImageCaptureRotationOptionQuirk) QuirkRegistry.quirks.get(ImageCaptureRotationOptionQuirk.class)) != null) {
                ConfigOption rotationOption = CaptureConfigs.ROTATION_KEY;
            } else if (Formats.isJpeg(a.getFormat())) {
                CameraProfileHelper.checkNotNull(exifInfo, "JPEG image must have exif.");
                Size size = new Size(a.getWidth(), a.getHeight());
                int rotation = processingRequest.rotationDegrees - exifInfo.getRotation();
                Size rotatedSize;
                if (TransformUtils.isRightAngle(TransformUtils.normalizeDegrees(rotation))) {
                    rotatedSize = new Size(size.getHeight(), size.getWidth());
                } else {
                    rotatedSize = size;
                }
                Matrix matrix = TransformUtils.getRectToRect(new RectF(0.0F, 0.0F, size.getWidth(), size.getHeight()),
                        new RectF(0.0F, 0.0F, rotatedSize.getWidth(), rotatedSize.getHeight()), rotation, false);
                RectF rectF = new RectF(processingRequest.cropRect);
                matrix.mapRect(rectF);
                rectF.sort();
                Rect crop = new Rect();
                rectF.round(crop);
                int exifRotation = exifInfo.getRotation();
                Matrix sensorTransform = new Matrix(processingRequest.sensorTransform);
                sensorTransform.postConcat(matrix);
                CaptureMetadata metadata = a.J0() instanceof CaptureMetadataWrapper ? ((CaptureMetadataWrapper) a.J0()).metadata : new CaptureMetadata.UnknownCaptureMetadata();
                a.getFormat();
                return new ProcessedImage<>(a, exifInfo, a.getFormat(), rotatedSize, crop, exifRotation, sensorTransform, metadata);
            }
            Rect crop = processingRequest.cropRect;
            int rotation2 = processingRequest.rotationDegrees;
            Matrix mappingMatrix = processingRequest.sensorTransform;
            CaptureMetadata unknownCaptureMetadata = a.J0() instanceof CaptureMetadataWrapper ? ((CaptureMetadataWrapper) a.J0()).metadata : new CaptureMetadata.UnknownCaptureMetadata();
            Size size2 = new Size(a.getWidth(), a.getHeight());
            if (Formats.isJpeg(a.getFormat())) {
                CameraProfileHelper.checkNotNull(exifInfo, "JPEG image must have Exif.");
            }
            return new ProcessedImage<>(a, exifInfo, a.getFormat(), size2, crop, rotation2, mappingMatrix, unknownCaptureMetadata);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
