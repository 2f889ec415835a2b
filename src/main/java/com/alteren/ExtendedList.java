package com.alteren;

import java.util.List;

/**
 * A list with additional element accessors.
 */
public interface ExtendedList extends List {
   ExtendedList asView();

   /**
    * addElement takes a ListItem, while getElement returns a plain Object.
    */
   void addElement(ListItem element);

    Object getElement(int index);

    List getElements();
}
