// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: the spacing and direction
// of the tree layout.
package dev.bandb.graphview.layouts.tree;

public class BuchheimWalkerConfiguration {
    public static final int ORIENTATION_TOP_BOTTOM = 1;
    public static final int ORIENTATION_BOTTOM_TOP = 2;
    public static final int ORIENTATION_LEFT_RIGHT = 3;
    public static final int ORIENTATION_RIGHT_LEFT = 4;

    final int siblingSeparation, levelSeparation, subtreeSeparation, orientation;

    BuchheimWalkerConfiguration(Builder b) {
        siblingSeparation = b.siblingSeparation;
        levelSeparation = b.levelSeparation;
        subtreeSeparation = b.subtreeSeparation;
        orientation = b.orientation;
    }

    public int getSiblingSeparation() { return siblingSeparation; }
    public int getLevelSeparation() { return levelSeparation; }
    public int getSubtreeSeparation() { return subtreeSeparation; }
    public int getOrientation() { return orientation; }

    public static class Builder {
        private int siblingSeparation = 100, levelSeparation = 100, subtreeSeparation = 100;
        private int orientation = ORIENTATION_TOP_BOTTOM;

        public Builder setSiblingSeparation(int v) { siblingSeparation = v; return this; }
        public Builder setLevelSeparation(int v) { levelSeparation = v; return this; }
        public Builder setSubtreeSeparation(int v) { subtreeSeparation = v; return this; }
        public Builder setOrientation(int v) { orientation = v; return this; }

        public BuchheimWalkerConfiguration build() {
            return new BuchheimWalkerConfiguration(this);
        }
    }
}
