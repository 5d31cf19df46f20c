package unnamed;

// Stand-in for the value holder ValueComparator compares by its value field.
public class SortableValue {
    public Comparable value;
}
