/*
 * A read-only list view over the groups of a regex match. Index 0 is the whole match and indices 1
 * to groupCount are the capture groups, read live from the matcher on each access.
 */
package unnamed;

import kotlin.collections.AbstractList;

public final class RegexGroupList extends AbstractList {
   public final RegexMatch match;

   public RegexGroupList(RegexMatch match) {
      super();
      this.match = match;
   }

   @Override
   public final boolean contains(Object element) {
      // Non-String elements can never be in the list, so the lookups short-circuit to false or -1.
      return !(element instanceof String) ? false : super.contains((String)element);
   }

   @Override
   public final Object get(int index) {
      String group = this.match.matcher.group(index);
      // A group that did not take part in the match yields an empty string instead of null.
      return group != null ? group : "";
   }

   @Override
   public final int getSize() {
      return this.match.matcher.groupCount() + 1;
   }

   @Override
   public final int indexOf(Object element) {
      return !(element instanceof String) ? -1 : super.indexOf((String)element);
   }

   @Override
   public final int lastIndexOf(Object element) {
      return !(element instanceof String) ? -1 : super.lastIndexOf((String)element);
   }
}
