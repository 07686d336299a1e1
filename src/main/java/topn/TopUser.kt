/*
 * One of a room's top users (id, avatar, nickname), held as the audience triple that the room
 * screen's top list reads (first the id, second the avatar, third the nickname).
 */
package topn

import tuple.TripleKey

class TopUser : TripleKey() {
    var userId: String?
        get() = first
        set(value) {
            first = value
        }

    var avatar: String?
        get() = second
        set(value) {
            second = value
        }

    var nickName: String?
        get() = third
        set(value) {
            third = value
        }
}
