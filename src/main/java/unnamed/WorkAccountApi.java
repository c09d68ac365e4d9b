/*
 * Static setup that creates the API descriptor named WorkAccount.API from a ClientFactory given 11
 * and a ClientBuilder, then creates a zzal instance.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzal;

public abstract class WorkAccountApi {
   public static final RequestConfig API;

   static {
      ClientBuilder clientBuilder = new ClientBuilder();
      ClientFactory clientFactory = new ClientFactory(11);
      API = new RequestConfig("WorkAccount.API", clientFactory, clientBuilder);
      new zzal();
   }
}
