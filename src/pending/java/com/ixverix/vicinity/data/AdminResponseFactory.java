/*
 * Supplies one of 30 results, chosen by the kind fixed at construction. Each invoke call forwards
 * to the matching static method and returns its result as is, with nothing cached, so every call
 * repeats the work. Kinds 0 to 19 and 23 to 29 call serializer methods on admin, listing,
 * classifieds and comment model classes. Kinds 20 to 22 return what three CallEngine methods give
 * back. Any kind outside 0 to 28 reaches the default branch, so a bad index quietly yields
 * CreateListingRequest.childSerializer() rather than an error.
 */
package com.ixverix.vicinity.data;

public final class AdminResponseFactory implements y7.a_2 {

    /**
     * Branch index set once. Renumbering a case changes what every object built with that number
     * returns, and no error shows it.
     */
    public final int kind;

    public AdminResponseFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AdminFlaggedUser.createReasonsSerializer();
            case 1:
                return AdminListing.childSerializer();
            case 2:
                return AdminListingIdsRequest.childSerializers2();
            case 3:
                return AdminListingsResponse.childSerializers3();
            case 4:
                return AdminLookupResponse.childSerializers4();
            case 5:
                return AdminMessageIdsRequest.listSerializer();
            case 6:
                return AdminMonthlyReport.childSerializerA();
            case 7:
                return AdminMonthlyReport.childSerializerB();
            case 8:
                return AdminMonthlyReport.childSerializerC();
            case 9:
                return AdminPostIdsRequest.childSerializer();
            case 10:
                return AdminPostsResponse.childSerializer();
            case 11:
                return AdminRegionStats.intListSerializer();
            case 12:
                return AdminReportIdsRequest.childSerializer();
            case 13:
                return AdminReportsResponse.reportsSerializer();
            case 14:
                return AdminRoom.childSerializer();
            case 15:
                return AdminRoomHistoryResponse.createMessageListSerializer();
            case 16:
                return AdminRoomsResponse.createRoomListSerializer();
            case 17:
                return AdminStatsResponse.seriesDaysSerializer();
            case 18:
                return AdminStatsResponse.regionsSerializer();
            case 19:
                return AdminUsersResponse.childSerializers5();
            // Kinds 20 to 22 are the only branches here that call CallEngine instead of a
            // serializer method.
            case 20:
                return CallEngine.doNothingAfterHandleSignal();
            case 21:
                return CallEngine.doNothingAfterRenegotiate();
            case 22:
                return CallEngine.doNothing();
            case 23:
                return CallPeersResponse.peerIdsSerializer();
            case 24:
                return ChatToGroupRequest.childSerializer();
            case 25:
                return ClassifiedListing.childSerializer();
            case 26:
                return ClassifiedsResponse.listingsSerializer();
            case 27:
                return ClassifiedsResponse.categoriesSerializer();
            case 28:
                return CommentsResponse.commentSerializer();
            // Kind 29 lands here, as do negatives and any number above 29.
            default:
                return CreateListingRequest.childSerializer();
        }
    }
}
