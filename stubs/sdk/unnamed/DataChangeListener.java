// Stand-in for Firebase Realtime Database's ValueEventListener, under the name the code gives it.
package unnamed;

public interface DataChangeListener {

    void onDataChange(DataSnapshotInfo snapshot);

    void onCancelled(DatabaseErrorInfo error);
}
