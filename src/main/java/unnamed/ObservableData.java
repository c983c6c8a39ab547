package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Holds observers and hands each new value on to them; version advances with each value. */
public class ObservableData {
    public int version = -1;
    public final List<DataObserver> observers = new ArrayList<>();

    public void setValue(Object value) {
        version++;
        for (DataObserver observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(DataObserver observer) {
        observers.remove(observer);
    }
}
