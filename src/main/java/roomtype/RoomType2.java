/*
 * The kinds of voice room, by the type code that the server and RoomInfo.type carry: 1 ten seats,
 * 2 one host and eight seats, 3 one host and two rows of four, 4 live (one host), 5 Ludo, 6 another
 * game. The seat lists lay out their seats by it. The code is read under several names (value,
 * index, code, type, id).
 */
package roomtype;

public enum RoomType2 {
    ZERO_TO_TEN(1),
    ONE_TO_EIGHT(2),
    ONE_TO_FOUR_TO_FOUR(3),
    LIVE(4),
    LUDO(5),
    GAME(6);

    public final int value;
    public final int index;
    public final int code;
    public final int type;
    public final int id;

    RoomType2(int value) {
        this.value = value;
        this.index = value;
        this.code = value;
        this.type = value;
        this.id = value;
    }
}
