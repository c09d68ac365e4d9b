/*
 * Builds a ServiceClient from six untyped arguments, casting each one to its client type. The
 * constructor receives events before callbacks, the reverse of the order the arguments arrive in.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ServiceFactory implements SixArgFunction {
   @Override
   public final Object invoke(Object config, Object settings, Object executor, Object hooks, Object callbacks, Object events) {
      ClientConfig clientConfig = (ClientConfig)config;
      ClientSettings clientSettings = (ClientSettings)settings;
      ExecutorService executorService = (ExecutorService)executor;
      ClientHooks clientHooks = (ClientHooks)hooks;
      ClientCallbacks clientCallbacks = (ClientCallbacks)callbacks;
      ClientEvents clientEvents = (ClientEvents)events;
      // A null executor fails here with NullPointerException, before the client is constructed.
      executorService.getClass();
      // The config must be a ClientConfigImpl, not merely a ClientConfig, or this cast throws.
      return (Object)(new ServiceClient((ClientConfigImpl)clientConfig, clientSettings, executorService, clientHooks, clientEvents, clientCallbacks));
   }
}
