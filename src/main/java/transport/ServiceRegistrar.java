/*
 * Chooses between two component factories by an int kind: kind 0 delegates to TransportRegistrar.a
 * and any other kind to FirebasePerfRegistrar.a, and both get the same DependencyContainer.
 */
package transport;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

import components.DependencyContainer;
import components.InstanceFactory;

public final class ServiceRegistrar implements InstanceFactory {
   public final int kind;

   /**
    * PERF is kind 1 and TRANSPORT is kind 0, so callers can share these two instances.
    */
   public static final ServiceRegistrar PERF = new ServiceRegistrar(1);
   public static final ServiceRegistrar TRANSPORT = new ServiceRegistrar(0);

   public ServiceRegistrar(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createComponent(DependencyContainer container) {
      switch (this.kind) {
         case 0:
            return TransportRegistrar.a(container);
         case 1:
            return FirebasePerfRegistrar.a(container);
         // Any unknown kind also falls through to the perf factory, the same as kind 1.
         default:
            return FirebasePerfRegistrar.a(container);
      }
   }
}
