package com.privatra.ui.mind

import com.privatra.ui.mind.algorithms.BuchheimWalkerActivity
import com.privatra.ui.mind.algorithms.FruchtermanReingoldActivity
import com.privatra.ui.mind.algorithms.SugiyamaActivity

/**
 * Contenu de la vue principale.
 */
object MainContent {
    /**
     * Une implémentation de la liste des éléments avec leur description
     */
    val ITEMS: MutableList<GraphItem> = ArrayList()

    /**
     * Runs once, on first use of MainContent; the add order is the display order.
     */
    init {
        // Initialiser l'élément de la liste
        ITEMS.add(
            GraphItem(
                "树形结构图",
                "绘制树结构的算法",
                BuchheimWalkerActivity::class.java
            )
        )
        ITEMS.add(
            GraphItem(
                "向型图",
                "通过模拟吸引力排斥力绘制有向图",
                FruchtermanReingoldActivity::class.java
            )
        )
        ITEMS.add(
            GraphItem(
                "向型层数图", "绘制多层图的算法，利用了图的层次结构。",
                SugiyamaActivity::class.java
            )
        )
    }

    /**
     * Pairs display text with the Activity class to open. toString returns the title, so anything
     * listing items by toString shows the title.
     */
    class GraphItem(
        /**
         * Titre de l'information
         */
        private val title: String,
        /**
         * Description d'information
         */
        private val description: String,
        /**
         * Activité ouverte pour cet élément
         */
        private val clazz: Class<*>
    ) {
        fun getClazz(): Class<*> {
            return clazz
        }

        fun getDescription(): String {
            return description
        }

        fun getTitle(): String {
            return title
        }

        override fun toString(): String {
            return title
        }

    }
}
