package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceRequestTransform implements SurfaceFunction {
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

   /**
    * Builds the surface output for one request and links it to the node as its only consumer.
    */
   @Override
   public final CameraProvider2 apply(Object input) {
      SurfaceNode node = this.node;
      Surface surface = (Surface) input;
      ProcessorState owner = this.owner;
      // Fails on a null surface before the node is acquired.
      surface.getClass();

      try {
         // If acquiring fails, the error comes back as a failed result, and no output is created
         // or linked.
         node.acquire();
      } catch (ProcessingException e) {
         return new FailedResult(e, 1);
      }

      Size size = owner.spec.resolution;
      SurfaceOutput output = new SurfaceOutput(surface, this.format, size, this.inputTransform, this.outputTransform);
      NodeCompleter completer = new NodeCompleter(node, 1);
      TaskExecutor executor = Coroutines.directExecutor();
      // release the node once the output has been closed
      output.closeState.future.addListener(completer, executor);
      Checks.checkState("Consumer can only be linked once.", node.consumer == null);
      node.consumer = output;
      return TypeUtils.immediateFuture(output);
   }
}
