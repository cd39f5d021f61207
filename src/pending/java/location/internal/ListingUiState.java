/*
 * Carries a version, an orientation request and two binder-backed interfaces across a Parcel. The
 * constructor turns raw binders into interfaces, and writeToParcel turns the interfaces back into
 * binders, so each side of the process boundary works with typed objects. Null binders stay null
 * in both directions.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzs;
import com.google.android.gms.location.zzt;

import app.AppScaffold;
import safeparcel.AbstractSafeParcelable;

public final class ListingUiState extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ListingUiState> CREATOR = new ProviderCreator(0);
   public final int version;
   public final DeviceOrientationRequestInternal request;
   public final zzt locationService;
   public final Comparator2 callback;

   public ListingUiState(int version, DeviceOrientationRequestInternal request, IBinder serviceBinder, IBinder callbackBinder) {
      this.version = version;
      this.request = request;
      Comparator2 callback = null;
      this.locationService = serviceBinder == null ? null : zzs.zzb(serviceBinder);
      if (callbackBinder != null) {
         // Inside the same process the query returns the callback object itself; across processes
         // it returns null, so the binder is wrapped in a FusedLocationCallbackProxy instead.
         IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
         callback = localInterface instanceof Comparator2 ? (Comparator2)localInterface : new FusedLocationCallbackProxy(callbackBinder);
      }

      this.callback = callback;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = AppScaffold.beginObjectHeader(parcel, 20293);
      // Writes the header for field 1 with a size of 4 bytes, matching the single int written
      // next.
      AppScaffold.writeSizeHeader(parcel, 1, 4);
      parcel.writeInt(this.version);
      AppScaffold.writeParcelable(parcel, 2, this.request, flags);
      zzt service = this.locationService;
      IBinder callbackBinder = null;
      IBinder serviceBinder;
      if (service == null) {
         serviceBinder = null;
      } else {
         serviceBinder = service.asBinder();
      }

      // A missing service or callback is written as a null binder, which the constructor maps back
      // to a null field.
      AppScaffold.writeIBinder(parcel, 3, serviceBinder);
      Comparator2 callback = this.callback;
      if (callback != null) {
         callbackBinder = callback.asBinder();
      }

      AppScaffold.writeIBinder(parcel, 4, callbackBinder);
      AppScaffold.finishObjectHeader(parcel, header);
   }
}
