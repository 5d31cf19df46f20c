/*
 * Serialization error that keeps the list of missing field names.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.SerializationException;

public final class MissingFieldException extends SerializationException {
    public final ArrayList missingFields;

    public MissingFieldException(String serialName, ArrayList missingFields) {
        // A single name takes the singular branch through MessageFormatter.format. Any other
        // count, including an empty list, lists the names, e.g. "Fields [a, b] are required for
        // type with serial name 'T', but they were missing".
        super(missingFields.size() == 1 ? MessageFormatter.format(new StringBuilder("Field '"), (String) missingFields.get(0), "' is required for type with serial name '", serialName, "', but it was missing") : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing", null);
        this.missingFields = missingFields;
    }

    public MissingFieldException(ArrayList missingFields, String message, MissingFieldException cause) {
        super(message, cause);
        this.missingFields = missingFields;
    }
}
