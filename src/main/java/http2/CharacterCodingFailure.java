/*
 * Character coding exception that carries its own message text.
 */
package http2;

import java.nio.charset.CharacterCodingException;

public class CharacterCodingFailure extends CharacterCodingException {

    /**
     * Stored here and returned by getMessage, because CharacterCodingException has no constructor
     * that takes a message.
     */
    public final String message;

    public CharacterCodingFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

}
