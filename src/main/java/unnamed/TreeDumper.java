/*
 * Renders a tree of nested TreeDumper nodes as indented text, recursing into each child with one
 * more tab of indent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TreeDumper {

   public final HashMap children = new HashMap<>();

   public final String dump(String indent) {
      String result = indent + "<value>: null\n";
      HashMap children = this.children;
      if(children.isEmpty()) {
         return result + indent + "<empty>";
      } else {
         // HashMap order is unspecified, so the order of siblings in the output can vary.
         for (Map.Entry entry : (Set<Map.Entry>) children.entrySet()) {
            StringBuilder builder = new StringBuilder(result).append(indent).append(entry.getKey()).append(":\n");
            String child = ((TreeDumper) entry.getValue()).dump(indent + "\t");
            result = builder.append(child).append("\n").toString();
         }

         return result;
      }
   }
}
