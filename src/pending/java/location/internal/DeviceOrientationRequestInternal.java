/*
 * Holds a device orientation request, a client list and a tag, and writes them to a Parcel as a
 * safe-parcelable object that is read back through the shared creator. equals compares all three
 * fields, while hashCode uses only the request.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.DeviceOrientationRequest;
import com.ixverix.vicinity.data.GeneralUtils;

import java.util.Collections;
import java.util.List;

import app.AppScaffold;
import creators.ParcelCreator;
import safeparcel.AbstractSafeParcelable;
import util.ObjectsUtil;

public final class DeviceOrientationRequestInternal extends AbstractSafeParcelable {
   public final DeviceOrientationRequest deviceOrientationRequest;
   public final List clients;
   public final String tag;
   public static final List EMPTY_CLIENTS = Collections.emptyList();
   /**
    * Default request built from the builder with the value 20000 and nothing else set.
    */
   public static final DeviceOrientationRequest DEFAULT_REQUEST = new DeviceOrientationRequest.Builder(20000L).build();
   public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new ParcelCreator(29);

   public DeviceOrientationRequestInternal(DeviceOrientationRequest request, List list, String str) {
      this.deviceOrientationRequest = request;
      this.clients = list;
      this.tag = str;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof DeviceOrientationRequestInternal)) {
         return false;
      }
      DeviceOrientationRequestInternal that = (DeviceOrientationRequestInternal)other;
      return ObjectsUtil.equal(this.deviceOrientationRequest, that.deviceOrientationRequest)
         && ObjectsUtil.equal(this.clients, that.clients)
         && ObjectsUtil.equal(this.tag, that.tag);
   }

   @Override
   public final int hashCode() {
      // Equal objects always have equal requests, so hashing only the request stays consistent
      // with equals.
      return this.deviceOrientationRequest.hashCode();
   }

   @Override
   public final String toString() {
      String request = String.valueOf(this.deviceOrientationRequest);
      String clientList = String.valueOf(this.clients);
      String tag = this.tag;
      // Pre-sizes the builder from the lengths of the three values plus the fixed text;
      // String.valueOf makes a null tag count as the four characters of "null", which is also what
      // append writes.
      StringBuilder builder = new StringBuilder(request.length() + 68 + clientList.length() + 7 + String.valueOf(tag).length());
      GeneralUtils.appendAll(builder, "DeviceOrientationRequestInternal[deviceOrientationRequest=", request, ", clients=", clientList);
      builder.append(", tag='");
      builder.append(tag);
      builder.append("']");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned position must be handed to finishObjectHeader once every field is written.
      int header = AppScaffold.beginObjectHeader(parcel, 20293);
      // Field numbers 1, 2 and 3 tag the request, clients and tag; the reading side has to use the
      // same numbers.
      AppScaffold.writeParcelable(parcel, 1, this.deviceOrientationRequest, flags);
      AppScaffold.writeTypedList(parcel, 2, this.clients);
      AppScaffold.writeString(parcel, 3, this.tag);
      AppScaffold.finishObjectHeader(parcel, header);
   }
}
