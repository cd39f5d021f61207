/*
 * Wraps a geofencing call for a GoogleApiClient as an ApiOperation; each constructor passes the
 * client and the value 2 to the superclass.
 */
package location.internal;

import android.app.PendingIntent;

import com.google.android.gms.location.GeofencingRequest;

import api.GoogleApiClient;

public final class GeofenceOperation extends ApiOperation {
   public GeofenceOperation(GoogleApiClient client, Object optional) {
      super(client, 2);
   }
   public GeofenceOperation(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
      super(client, 2);
   }
}
