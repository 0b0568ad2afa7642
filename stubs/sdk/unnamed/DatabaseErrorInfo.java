// Stand-in for Firebase Realtime Database's DatabaseError, under the name the code gives it.
package unnamed;

public final class DatabaseErrorInfo {

    private final String message;

    DatabaseErrorInfo(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
