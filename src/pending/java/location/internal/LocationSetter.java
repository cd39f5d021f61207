/*
 * Sends a fixed Location to the location service as a task operation and can also hand that same
 * location to a LocationListener. Which service call is made depends on whether the client reports
 * the feature checked in accept.
 */
package location.internal;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.zzo;

import internal.LocationListenerCallback;
import internal.TaskOperation;
import tasks.TaskCompletionSource;

public final class LocationSetter implements TaskOperation, LocationListenerCallback {
   public final Location location;

   public LocationSetter(Location location) {
      this.location = location;
   }

   public final void accept(Object clientObject, Object taskObject) {
      TaskCompletionSource task = (TaskCompletionSource)taskObject;
      LocationServiceClient client = (LocationServiceClient)clientObject;
      // The feature check picks the transaction: 85 with a callback binder, or 13 without one.
      boolean supported = client.isFeatureSupported(zzo.zzh);
      Location location = this.location;
      if (supported) {
         // Newer service: the result is delivered through the callback binder.
         BaseProxy proxy = (LocationService)client.getService();
         // The task is handed to the LocationUpdate callback, so it completes when the service
         // replies rather than here.
         LocationUpdate callback = new LocationUpdate(null, task);
         Parcel parcel = proxy.obtainParcel();
         ParcelHelper.writeParcelable(parcel, location);
         parcel.writeStrongBinder(callback);
         proxy.transact(85, parcel);
      } else {
         BaseProxy proxy = (LocationService)client.getService();
         Parcel parcel = proxy.obtainParcel();
         ParcelHelper.writeParcelable(parcel, location);
         // This call carries no callback, so the task is completed with a null result straight
         // after the transaction is sent.
         proxy.transact(13, parcel);
         task.setResult(null);
      }
   }

   @Override
   public final void notifyLocationChanged(Object listener) {
      ((LocationListener)listener).onLocationChanged(this.location);
   }
}
