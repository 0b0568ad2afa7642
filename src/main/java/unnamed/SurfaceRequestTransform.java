/*
 * Serves as an AsyncFunction step. Each apply call takes a Surface, acquires the node, wraps the
 * surface in a SurfaceOutput sized from the owner's resolution, and links that output as the
 * node's consumer. Every outcome comes back as an already-completed future, which is a failed one
 * when acquiring the node fails.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.ProcessingException;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class SurfaceRequestTransform implements AsyncFunction<Object, Object> {
   public final ProcessorState owner;
   public final SurfaceNode node;
   public final int format;
   public final SizeSpec inputTransform;
   public final SizeSpec outputTransform;

   public SurfaceRequestTransform(ProcessorState owner, SurfaceNode node, int format, SizeSpec inputTransform, SizeSpec outputTransform) {
      this.owner = owner;
      this.node = node;
      this.format = format;
      this.inputTransform = inputTransform;
      this.outputTransform = outputTransform;
   }

   @Override
   public final ListenableFuture<Object> apply(Object input) {
      SurfaceNode node = this.node;
      Surface surface = (Surface) input;
      ProcessorState owner = this.owner;
      // Calling getClass throws NullPointerException on a null surface before the node is
      // acquired.
      surface.getClass();

      try {
         node.acquire();
      } catch (ProcessingException e) {
         // The failure is returned through the future instead of being thrown, so the chain sees a
         // failed step.
         return Futures.immediateFailedFuture(e);
      }

      Size size = owner.spec.getResolution();
      SurfaceOutput output = new SurfaceOutput(surface, this.format, size, this.inputTransform, this.outputTransform);
      NodeCompleter completer = new NodeCompleter(node, 1);
      // The direct executor runs the completer on whichever thread completes sourceTransform.
      Executor executor = CameraXExecutors.directExecutor();
      // release the node once the output has been closed
      output.sourceTransform.addListener(completer, executor);
      // Requires node.consumer to still be null, so a node can be linked to only one output.
      Checks.checkState("Consumer can only be linked once.", node.consumer == null);
      node.consumer = output;
      return Futures.immediateFuture(output);
   }
}
