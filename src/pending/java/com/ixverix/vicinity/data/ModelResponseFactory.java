/*
 * Supplies one of 30 serializer results picked by the kind fixed at construction; invoke runs the
 * matching static method each time and returns whatever it gives. The kinds cover room creation,
 * the feed, game counts and tables, group invites, hand moves and tables, and chat history.
 * HandTable alone fills kinds 13 to 27, so those cases can only be told apart by number. An
 * unlisted kind falls to the default, which quietly returns the chat history serializer.
 */
package com.ixverix.vicinity.data;

public final class ModelResponseFactory implements y7.a_2 {

    /**
     * Set once. Each value must match the case the caller expects, since a wrong number still
     * returns a serializer, just not the intended one.
     */
    public final int kind;

    public ModelResponseFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CreateRoomRequest.childSerializer();
            case 1:
                return FeedResponse.postsSerializer();
            case 2:
                return GameCounts.createChildSerializers();
            case 3:
                return GameTableState.winLineSerializer();
            case 4:
                return GameTableState.movesSerializer();
            case 5:
                return GameTablesResponse.childSerializer();
            case 6:
                return GameTargetsResponse.childSerializer();
            case 7:
                return GroupInvite.childSerializer();
            case 8:
                return GroupInvitesResponse.createSentSerializer();
            case 9:
                return GroupInvitesResponse.createToVoteSerializer();
            case 10:
                return GroupInvitesResponse.createToAcceptSerializer();
            case 11:
                return HandActRequest.childSerializers6();
            case 12:
                return HandMove.stringListSerializer();
            case 13:
                return HandTable.handPlayerListSerializer();
            case 14:
                return HandTable.textListSerializer();
            case 15:
                return HandTable.intListSerializer();
            case 16:
                return HandTable.logListSerializer();
            case 17:
                return HandTable.nameListSerializer();
            case 18:
                return HandTable.moveListSerializer();
            case 19:
                return HandTable.trickPlayListSerializer();
            // Kinds 20, 21, 22, 26 and 27 return map serializers; the other HandTable kinds return
            // list serializers.
            case 20:
                return HandTable.intMapSerializer();
            case 21:
                return HandTable.scoreMapSerializer();
            case 22:
                return HandTable.countMapSerializer();
            case 23:
                return HandTable.flagListSerializer();
            case 24:
                return HandTable.stringListSerializer();
            case 25:
                return HandTable.labelListSerializer();
            case 26:
                return HandTable.tallyMapSerializer();
            case 27:
                return HandTable.bagMapSerializer();
            case 28:
                return HandTablesResponse.tablesSerializer();
            // Kind 29 and every unlisted value, negatives included, end here.
            default:
                return HistoryResponse.chatMessagesSerializer();
        }
    }
}
