/*
 * Supplies one of 30 results picked by the kind stored at construction. Each invoke runs the
 * matching static method again and returns its result without caching. Most kinds return
 * serializers from history, ICE server, inbox, nearby, party and poker model classes. Kind 5
 * instead returns LocalizationKt.defaultAppLanguage(). PartyGame alone accounts for kinds 8 to 22,
 * so its many look-alike methods have to be matched by number, not by name.
 */
package com.ixverix.vicinity.data;

public final class MiscResponseFactory implements y7.a_2 {

    /**
     * Kept for the object's whole life; every invoke switches on it.
     */
    public final int kind;

    public MiscResponseFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HistoryResponse.reactionRowsSerializer();
            case 1:
                return HistoryResponse.stringListSerializer();
            case 2:
                return IceServerEntry.urlsSerializer();
            case 3:
                return IceServersResponse.iceServersSerializer();
            case 4:
                return InboxResponse.conversationsSerializer();
            case 5:
                // Kind 5 is the only branch that does not call a method named after a serializer.
                return LocalizationKt.defaultAppLanguage();
            case 6:
                return NearbyResponse.personListSerializer();
            case 7:
                return PartyActRequest.strokeListSerializer();
            case 8:
                return PartyGame.codeCardListSerializer();
            case 9:
                return PartyGame.stringToStringMapSerializerA();
            case 10:
                return PartyGame.stringToStringMapSerializerB();
            case 11:
                return PartyGame.stringToStringMapSerializerC();
            case 12:
                return PartyGame.stringListSerializerB();
            case 13:
                return PartyGame.stringListSerializerF();
            case 14:
                return PartyGame.sketchStrokeListSerializer();
            case 15:
                return PartyGame.stringListSerializerH();
            case 16:
                return PartyGame.sketchGuessListSerializer();
            case 17:
                return PartyGame.stringToIntMapSerializer();
            case 18:
                return PartyGame.stringListSerializerC();
            case 19:
                return PartyGame.stringListSerializerA();
            case 20:
                return PartyGame.stringListSerializerE();
            case 21:
                return PartyGame.stringListSerializerD();
            case 22:
                return PartyGame.stringListSerializerG();
            case 23:
                return PartyTable.playerListSerializer();
            case 24:
                return PartyTablesResponse.tablesSerializer();
            case 25:
                return PokerSeat.stringListSerializer();
            case 26:
                return PokerTable.logListSerializer();
            case 27:
                return PokerTable.stringListSerializer();
            case 28:
                return PokerTable.seatListSerializer();
            // Kind 29 and any unlisted value, negative or too large, return
            // PokerTablesResponse.childSerializer(), so a bad kind never throws here.
            default:
                return PokerTablesResponse.childSerializer();
        }
    }
}
