package com.alteren;

import com.google.protobuf.ByteString;

import java.util.List;

/**
 * A list with additional element accessors.
 */
public interface ExtendedList extends List {
   ExtendedList asView();

   /**
    * addElement takes a ListItem, while getElement returns a plain Object.
    */
   void addElement(ByteString element);

    Object getElement(int index);

    List getElements();
}
