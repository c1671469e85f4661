/*
 * Contract for nodes that expose a name and link against node lists.
 */
package com.biz.adlibs;

import java.util.List;

public interface NamedNode {
    String getName();

    void link(List<NamedNode> nodes, List<NamedNode> nodeList);
}
