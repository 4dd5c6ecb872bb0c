/*
 * Spreads redstone power from source positions through a connected pipe network, running one
 * breadth-first search per source over neighbors supplied by the caller. Every pipe reached within
 * 24 steps gets that source's full power, with no loss over distance. Where several sources reach
 * the same pipe, the highest power is kept.
 */
package com.welrarex.addons.block.entity;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.function.Function;
import java.util.function.Predicate;

public final class CopperSignalPropagation {
    public static final int MAX_PIPE_BLOCKS = 24;

    private CopperSignalPropagation() {
    }

    public static <T> Map<T, Integer> calculate(
            Collection<SignalSource<T>> sources,
            Function<T, ? extends Iterable<T>> connectedNeighbors,
            Predicate<T> belongsToNetwork) {
        Objects.requireNonNull(sources, "sources");
        Objects.requireNonNull(connectedNeighbors, "connectedNeighbors");
        Objects.requireNonNull(belongsToNetwork, "belongsToNetwork");

        Map<T, Integer> powerByPosition = new HashMap<>();

        for (SignalSource<T> source : sources) {
            // Distances are tracked per source, so a pipe already reached by one source can still
            // be visited by the next.
            Map<T, Integer> shortestDistance = new HashMap<>();
            Queue<Visit<T>> queue = new ArrayDeque<>();
            queue.add(new Visit<>(source.position(), 1));

            while (!queue.isEmpty()) {
                Visit<T> visit = queue.poll();
                // The source counts as distance 1, so a source outside the network produces
                // nothing, and the 24th position along a chain is the last one powered.
                if (visit.distance() > MAX_PIPE_BLOCKS || !belongsToNetwork.test(visit.position())) {
                    continue;
                }

                Integer knownDistance = shortestDistance.get(visit.position());
                // Breadth-first order with equal steps means the first visit is already the
                // shortest, so this mainly drops duplicate entries from loops and shared
                // neighbors.
                if (knownDistance != null && knownDistance <= visit.distance()) {
                    continue;
                }

                shortestDistance.put(visit.position(), visit.distance());
                // Merging with max means that if a 9 and a 14 both reach one pipe, 14 is left
                // there.
                powerByPosition.merge(visit.position(), source.power(), Math::max);

                if (visit.distance() == MAX_PIPE_BLOCKS) {
                    continue;
                }

                for (T neighbor : connectedNeighbors.apply(visit.position())) {
                    queue.add(new Visit<>(neighbor, visit.distance() + 1));
                }
            }
        }

        return powerByPosition;
    }

    /**
     * Power outside 1 to 15 is rejected at construction, so a source of 0 cannot be added.
     */
    public record SignalSource<T>(T position, int power) {
        public SignalSource {
            Objects.requireNonNull(position, "position");
            if (power < 1 || power > 15) {
                throw new IllegalArgumentException("Redstone power must be between 1 and 15: " + power);
            }
        }
    }

    private record Visit<T>(T position, int distance) {
    }
}
