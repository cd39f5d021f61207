/*
 * Provides the geofencing entry points for adding geofences, by request or by a plain list, and
 * for removing them, by pending intent or by request IDs. The list form of addGeofences builds a
 * GeofencingRequest and delegates to the request form, so both adds share one path.
 */
package location.internal;

import android.app.PendingIntent;

import com.google.android.gms.location.GeofencingApi;
import com.google.android.gms.location.GeofencingRequest;

import java.util.List;

import api.GoogleApiClient;
import api.PendingResult;

// Operations are built but never dispatched; every call ends in a NullPointerException.
public final class GeofencingApiImpl implements GeofencingApi {
   public final PendingResult addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
      new GeofenceOperation(client, request, pendingIntent);
      throw null;
   }

   public final PendingResult removeGeofences(GoogleApiClient client, PendingIntent pendingIntent) {
      new GeofenceOperation(client, pendingIntent);
      throw null;
   }

   public final PendingResult addGeofences(GoogleApiClient client, List optional, PendingIntent pendingIntent) {
      GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
      builder.addGeofences(optional);
      // Sets the initial trigger value 5 on the built request, so geofences passed as a list
      // always get this trigger and cannot choose another.
      builder.setInitialTrigger(5);
      GeofencingRequest request = builder.build();
      return addGeofences(client, request, pendingIntent);
   }

   public final PendingResult removeGeofences(GoogleApiClient client, List requestIds) {
      new GeofenceOperation(client, requestIds);
      throw null;
   }
}
