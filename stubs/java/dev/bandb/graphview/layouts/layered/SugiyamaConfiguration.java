// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: the spacing of the layered
// (Sugiyama) layout.
package dev.bandb.graphview.layouts.layered;

public class SugiyamaConfiguration {
    final int nodeSeparation, levelSeparation;

    SugiyamaConfiguration(Builder b) {
        nodeSeparation = b.nodeSeparation;
        levelSeparation = b.levelSeparation;
    }

    public int getNodeSeparation() { return nodeSeparation; }
    public int getLevelSeparation() { return levelSeparation; }

    public static class Builder {
        private int nodeSeparation = 100, levelSeparation = 100;

        public Builder setNodeSeparation(int v) { nodeSeparation = v; return this; }
        public Builder setLevelSeparation(int v) { levelSeparation = v; return this; }

        public SugiyamaConfiguration build() {
            return new SugiyamaConfiguration(this);
        }
    }
}
