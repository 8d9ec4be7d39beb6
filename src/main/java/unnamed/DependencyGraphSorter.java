package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Validates the dependency graph of a list of components.
 */
public final class DependencyGraphSorter {
    /**
     * Checks that no key of a component with kind 0 is provided more than once and that the
     * dependencies between the components form no cycle.
     */
    public static void sortComponents(ArrayList components) {
        HashMap keyToComponents = new HashMap(components.size());
        boolean isUniqueProvidedKey;
        for (Object item : components) {
            ComponentOwner component = (ComponentOwner) item;
            DependencyGraphSorter.GraphNode node = new DependencyGraphSorter.GraphNode(component);
            Iterator providedKeys = component.provides.iterator();

            while (providedKeys.hasNext()) {
                TypeKey providedKey = (TypeKey) providedKeys.next();
                isUniqueProvidedKey = component.kind == 0;
                DependencyGraphSorter.NodeKey nodeKey =
                        new DependencyGraphSorter.NodeKey(providedKey, !isUniqueProvidedKey);
                if (!keyToComponents.containsKey(nodeKey)) {
                    keyToComponents.put(nodeKey, new HashSet());
                }

                Set set = (Set) keyToComponents.get(nodeKey);
                if (!set.isEmpty() && isUniqueProvidedKey) {
                    ExceptionThrower.throwIllegalArgument("Multiple components provide ", providedKey, ".");
                    return;
                }

                set.add(node);
            }
        }

        Iterator nodeSets = keyToComponents.values().iterator();

        while (nodeSets.hasNext()) {
            Set set = (Set) nodeSets.next();
            Iterator setNodes = set.iterator();

            while (setNodes.hasNext()) {
                DependencyGraphSorter.GraphNode node =
                        (DependencyGraphSorter.GraphNode) setNodes.next();
                Iterator requirements = node.component.requirements.iterator();

                while (requirements.hasNext()) {
                    Requirement requirement = (Requirement) requirements.next();
                    if (requirement.kind == 0) {
                        Set dependencyNodes =
                                (Set)
                                        keyToComponents.get(
                                                new DependencyGraphSorter.NodeKey(requirement.key, requirement.mode == 2));
                        if (dependencyNodes != null) {
                            Iterator dependencyIterator = dependencyNodes.iterator();

                            while (dependencyIterator.hasNext()) {
                                DependencyGraphSorter.GraphNode dependencyNode =
                                        (DependencyGraphSorter.GraphNode) dependencyIterator.next();
                                node.dependents.add(dependencyNode);
                                dependencyNode.prerequisites.add(node);
                            }
                        }
                    }
                }
            }
        }

        Set nodes = new HashSet();
        Iterator collections = keyToComponents.values().iterator();

        while (collections.hasNext()) {
            Collection collection = (Collection) collections.next();
            nodes.addAll(collection);
        }

        HashSet readyToProcess = new HashSet();
        Iterator nodeIterator = nodes.iterator();

        while (nodeIterator.hasNext()) {
            DependencyGraphSorter.GraphNode node =
                    (DependencyGraphSorter.GraphNode) nodeIterator.next();
            if (node.prerequisites.isEmpty()) {
                readyToProcess.add(node);
            }
        }

        int processedCount = 0;

        // Removes nodes without pending prerequisites until none are left; leftovers are in a cycle.
        while (!readyToProcess.isEmpty()) {
            DependencyGraphSorter.GraphNode prerequisite =
                    (DependencyGraphSorter.GraphNode)
                            readyToProcess.iterator().next();
            readyToProcess.remove(prerequisite);
            ++processedCount;
            Iterator dependents = prerequisite.dependents.iterator();

            while (dependents.hasNext()) {
                DependencyGraphSorter.GraphNode dependency =
                        (DependencyGraphSorter.GraphNode) dependents.next();
                dependency.prerequisites.remove(prerequisite);
                if (dependency.prerequisites.isEmpty()) {
                    readyToProcess.add(dependency);
                }
            }
        }

        if (processedCount != components.size()) {
            ArrayList cyclicComponents = new ArrayList();
            Iterator remaining = nodes.iterator();

            while (remaining.hasNext()) {
                DependencyGraphSorter.GraphNode remainingNode = (DependencyGraphSorter.GraphNode) remaining.next();
                if (!remainingNode.prerequisites.isEmpty() && !remainingNode.dependents.isEmpty()) {
                    cyclicComponents.add(remainingNode.component);
                }
            }

            throw new ValidationException2(
                    "Dependency cycle detected: " + Arrays.toString(cyclicComponents.toArray()));
        }
    }

    /**
     * Represents a component in the dependency graph.
     */
    public static final class GraphNode {
        public final HashSet dependents;
        public final HashSet prerequisites;
        public final ComponentOwner<?> component;
        public GraphNode(ComponentOwner<?> component) {
            this.dependents = new HashSet();
            this.prerequisites = new HashSet();
            this.component = component;
        }
    }

    public static final class NodeKey {
        public final TypeKey<?> type;
        public final boolean required;
        public NodeKey(TypeKey type, boolean required) {
            this.type = type;
            this.required = required;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof DependencyGraphSorter.NodeKey)) {
                return false;
            } else {
                DependencyGraphSorter.NodeKey key = (DependencyGraphSorter.NodeKey) obj;
                return key.type.equals(this.type) && key.required == this.required;
            }
        }

        @Override
        public final int hashCode() {
            int hash = (this.type.hashCode() ^ 0xf4243) * 1000003;
            return Boolean.valueOf(this.required).hashCode() ^ hash;
        }
    }
}
