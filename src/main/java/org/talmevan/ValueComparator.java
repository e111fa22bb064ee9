/*
 * Orders player names for Bounties.sortMapByValue by reward. It reads those rewards from its own
 * copy of the map, made once in the constructor, so later changes to the source map aren't seen.
 */
package org.talmevan;

import java.util.AbstractMap;
import java.util.Comparator;
import java.util.HashMap;

class ValueComparator
implements Comparator<String>
{
  HashMap<String, AbstractMap.SimpleEntry<Integer,String>> map = new HashMap<String, AbstractMap.SimpleEntry<Integer,String>>();
  public ValueComparator(HashMap<String, AbstractMap.SimpleEntry<Integer,String>> map)
  {
    this.map.putAll(map);
  }
  /**
   * The int casts unbox both rewards so equal values compare as equal. Example: 8000 against 5000
   * gives -1, putting the 8000 name first.
   */
  public int compare(String s1, String s2)
  {
    // A higher reward sorts first, and equal rewards sort by name.
    if ((int)map.get(s1).getKey() == (int)map.get(s2).getKey()) {
      return s1.compareTo(s2);
    }
    if (map.get(s1).getKey() > map.get(s2).getKey()) {
      return -1;
    }
    return 1;
  }
}
