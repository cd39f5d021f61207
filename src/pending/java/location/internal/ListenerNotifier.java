/*
 * Runs as a task operation against a LocationServiceClient, removing the listener registration
 * held by the holder and passing the TaskCompletionSource to the client. Both type branches
 * perform the same steps.
 */
package location.internal;

import internal.ListenerHolder;
import internal.ListenerRegistration;
import internal.TaskOperation;
import tasks.TaskCompletionSource;

public final class ListenerNotifier implements TaskOperation {
   public final int type;
   public final ListenerHolder holder;

   public ListenerNotifier(ListenerHolder holder, int type) {
      this.type = type;
      this.holder = holder;
   }

   public final void accept(Object clientObject, Object taskObject) {
      switch(this.type) {
      case 0:
         taskObject = (TaskCompletionSource)taskObject;
         LocationServiceClient client = (LocationServiceClient)clientObject;
         // The key is read from the holder at call time; when it is null, no removal is made and
         // the task is not touched here.
         ListenerRegistration registration = (ListenerRegistration)this.holder.listenerKey;
         if (registration != null) {
            client.removeListener(registration, (TaskCompletionSource)taskObject);
         }

         return;
      default:
         taskObject = (TaskCompletionSource)taskObject;
         LocationServiceClient otherClient = (LocationServiceClient)clientObject;
         ListenerRegistration otherRegistration = (ListenerRegistration)this.holder.listenerKey;
         if (otherRegistration != null) {
            otherClient.removeListener(otherRegistration, (TaskCompletionSource)taskObject);
         }

      }
   }
}
