/*
 * Plain mutable holder grouping a suggestion with a loader flag, a cached string and a click
 * listener; every field starts null.
 */
package unnamed;

import com.aldania.client.connection.responseModels.SuggestionModel;

public final class SuggestionBundle {
    public ObservableBoolean loader;
    public ObservableString cache;
    public SelectionClickListener listener;
    public SuggestionModel suggestion;
}
