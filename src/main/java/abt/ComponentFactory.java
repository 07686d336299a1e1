/*
 * An InstanceFactory whose type field chooses what create builds. Type 0 delegates to
 * AbtRegistrar.a. Any other type gathers every VersionInfo2 in the container and pairs them with
 * the process-wide RegistrationContinuation in a new UserAgentProvider.
 */
package abt;

import com.google.firebase.abt.component.AbtRegistrar;

import java.util.Set;

import version.RegistrationContinuation;
import version.UserAgentProvider;
import version.VersionInfo2;

import component.DependencyContainer;
import component.InstanceFactory;

public final class ComponentFactory implements InstanceFactory {
  public static final ComponentFactory registrarFactory = new ComponentFactory(0);
  public static final ComponentFactory userAgentFactory = new ComponentFactory(1);
  public final int type;
  @Override
  public final Object create(DependencyContainer container) {
    switch (this.type){
      case 0:
        return AbtRegistrar.a(container);
      default:
        Set<VersionInfo2> set = container.getAll(VersionInfo2.class);
        // Double-checked locking on the volatile static field creates the shared registry at most
        // once. The second read inside the lock stops a thread that lost the race from replacing
        // an instance another thread already published.
        RegistrationContinuation instance = RegistrationContinuation.instance;
        if (instance == null) {
          synchronized (RegistrationContinuation.class) {
            instance = RegistrationContinuation.instance;
            if (instance == null) {
              instance = new RegistrationContinuation();
              RegistrationContinuation.instance = instance;
            }
          }
        }
        return new UserAgentProvider(set, instance);
    }

  }

  public ComponentFactory(int type) {
    this.type = type;
  }


}
