/*
 * The chat session of the voice room that the user is in: which room it follows and whether it
 * has joined it. The room screen sets the room and joins under a lock on this object.
 */
package chat

object RoomChatSession {
    enum class State { IDLE, JOINED }

    @JvmField
    var currentRoomId: Long? = null

    @JvmField
    var state: State = State.IDLE

    @JvmStatic
    fun join(roomId: Long, onJoined: Runnable?) {
        currentRoomId = roomId
        state = State.JOINED
        onJoined?.run()
    }
}
