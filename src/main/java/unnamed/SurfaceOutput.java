/*
 * Wraps an output Surface with its format, size and a 4x4 texture transform, and passes the
 * consumer to the consumer's own executor. The constructor computes transformMatrix from the
 * source spec. attachConsumer and dispatchPendingSurface share the executor, consumer, pendingSend
 * and closed fields under lock. A send requested before a consumer exists is therefore replayed
 * once one is attached, and nothing is submitted after close.
 */
package unnamed;

import android.graphics.RectF;
import android.opengl.Matrix;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.utils.MatrixExt;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.core.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceOutput implements Closeable {

    public final Size size;

    public final ListenableFuture<Object> sourceTransform;
    public final int format;
    public final Surface surface;
    public CompleterValue surfaceProcessor;
    public final Object lock = new Object();
    /**
     * Column-major 4x4 matrix in android.opengl.Matrix layout, filled by the constructor from
     * sourceTransform. It is the identity when that spec is null.
     */
    public final float[] transformMatrix = new float[16];
    public Executor consumerExecutor;
    public Consumer<SurfaceOutput> consumer;
    /**
     * Set when a send is requested before both executor and consumer exist; attachConsumer reads
     * it to replay the send.
     */
    public boolean pendingSend = false;
    /**
     * Once set to true it stays true. dispatchPendingSurface reads it under lock before submitting
     * anything.
     */
    public boolean closed = false;

    public SurfaceOutput(Surface surface, int format, Size size,
                  SizeSpec sourceTransform, SizeSpec surfaceTransform) {
        this.surface = surface;
        this.format = format;
        this.size = size;
        // transformMatrix receives the source result, while the second array is only working space
        // for the camera transform.
        computeTransforms(transformMatrix, new float[16],
                sourceTransform);
        computeTransforms(new float[16], new float[16],
                surfaceTransform);
        this.sourceTransform = ReflectionAccessor.createTask(new MultiCallback(this, 26));
    }

    // Builds the crop/rotation transform of the spec into "transform" and then applies the
    // inverse of the camera transform (built in "cameraTransform") on top of it.
    public static void computeTransforms(float[] transform, float[] cameraTransform, SizeSpec spec) {
        Matrix.setIdentityM(transform, 0);
        // With a null spec the caller gets the identity matrix and cameraTransform is left
        // untouched.
        if (spec == null) {
            return;
        }
        MatrixExt.preVerticalFlip(transform, 0.5F);
        int rotation = spec.rotationDegrees;
        MatrixExt.preRotate(transform, rotation, 0.5F, 0.5F);
        boolean mirroring = spec.mirroring;
        if (mirroring) {
            Matrix.translateM(transform, 0, 1.0F, 0.0F, 0.0F);
            Matrix.scaleM(transform, 0, -1.0F, 1.0F, 1.0F);
        }
        Size inputSize = spec.size;
        Size rotatedSize = TransformUtils.rotateSize(inputSize, rotation);
        android.graphics.Matrix matrix = TransformUtils.getRectToRect(
                new RectF(0.0F, 0.0F, inputSize.getWidth(), inputSize.getHeight()),
                new RectF(0.0F, 0.0F, rotatedSize.getWidth(), rotatedSize.getHeight()), rotation, mirroring);
        RectF crop = new RectF(spec.cropRect);
        matrix.mapRect(crop);
        // Example: for a rotated size of 100x200 and a mapped crop with left 10, top 20, width 50
        // and height 100, offsetX is 0.1 and offsetY is (200-100-20)/200 = 0.4. Both scales are
        // 0.5. The Y offset is measured from the bottom edge.
        float offsetX = crop.left / rotatedSize.getWidth();
        float offsetY = (rotatedSize.getHeight() - crop.height() - crop.top) / rotatedSize.getHeight();
        float scaleX = crop.width() / rotatedSize.getWidth();
        float scaleY = crop.height() / rotatedSize.getHeight();
        Matrix.translateM(transform, 0, offsetX, offsetY, 0.0F);
        Matrix.scaleM(transform, 0, scaleX, scaleY, 1.0F);
        Matrix.setIdentityM(cameraTransform, 0);
        MatrixExt.preVerticalFlip(cameraTransform, 0.5F);
        CameraInternal camera = spec.camera;
        if (camera != null) {
            // The state check rejects a camera without a transform before its sensor rotation is
            // read.
            Checks.checkState("Camera has no transform.", camera.getHasTransform());
            MatrixExt.preRotate(cameraTransform, camera.getCameraInfo().getSensorRotationDegrees(), 0.5F, 0.5F);
            if (camera.isFrontFacing()) {
                Matrix.translateM(cameraTransform, 0, 1.0F, 0.0F, 0.0F);
                Matrix.scaleM(cameraTransform, 0, -1.0F, 1.0F, 1.0F);
            }
        }
        // The inverted camera matrix multiplies the crop transform from the left. A separate
        // product array is needed because multiplyMM's result must not overlap its inputs.
        Matrix.invertM(cameraTransform, 0, cameraTransform, 0);
        float[] product = new float[16];
        Matrix.multiplyMM(product, 0, cameraTransform, 0, transform, 0);
        System.arraycopy(product, 0, transform, 0, 16);
    }

    /**
     * Stores the executor and consumer, and sends the {@link Surface} if a send is pending.
     */
    public Surface attachConsumer(Executor executor,
                                  Consumer<SurfaceOutput> consumer) {
        boolean needSend;
        synchronized (lock) {
            this.consumerExecutor = executor;
            this.consumer = consumer;
            // Read under the same lock that dispatchPendingSurface uses, but the dispatch itself
            // runs after the lock is released.
            needSend = pendingSend;
        }
        if (needSend) {
            dispatchPendingSurface();
        }
        return surface;
    }

    public void dispatchPendingSurface() {
        Executor executor = null;
        final AtomicReference<Consumer<SurfaceOutput>> consumerReference = new AtomicReference<>();
        synchronized (lock) {
            // A send is only possible when both executor and consumer are set. Otherwise it is
            // remembered in pendingSend for attachConsumer.
            if (consumerExecutor != null && consumer != null) {
                if (closed) {
                    // Do not send surface if the output has been closed.
                    return;
                }
                consumerReference.set(consumer);
                executor = consumerExecutor;
                pendingSend = false;
            } else {
                pendingSend = true;
            }
        }
        if (executor != null) {
            try {
                // Runs outside lock, so even an executor that runs the task inline does so without
                // holding lock.
                executor.execute(new ExecutorTask(13, this, consumerReference));
            } catch (RejectedExecutionException e) {
                // A rejecting executor only causes a log entry. pendingSend was already cleared,
                // so the send is not retried.
                CameraTagLogger.log(3, CameraTagLogger.tagFor("SurfaceOutputImpl"));
            }
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (!closed) {
                closed = true;
            }
        }
        // Runs on every close call, not just the first, and requires surfaceProcessor to have been
        // set beforehand.
        surfaceProcessor.set(null);
    }

}
