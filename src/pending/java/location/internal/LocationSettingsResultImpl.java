/*
 * Builds the result for a location settings call made through a GoogleApiClient, turning a Status
 * into a LocationSettingsResult.
 */
package location.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

import api.Api;
import api.GoogleApiClient;
import api.SettingsResult;
import internal.ResultImpl;

public final class LocationSettingsResultImpl extends ResultImpl {
   public final SettingsResult createResult(Status status) {
      // The settings states argument is always null; only the status is carried.
      return new LocationSettingsResult(status, null);
   }

   public LocationSettingsResultImpl(Api api, GoogleApiClient client) {
      super(api, client);
   }
}
