/*
 * Stores a directed graph on nodes 0..nodeCount-1 as adjacency lists and orders them
 * topologically.
 */
package adsdk.util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Vector;

public class DirectedGraph {
	// 拓扑排序，图的邻接表表示方式。edges[i]表示以vi为起点的边的终点列表
	public List<Integer>[] edges;
	public int nodeCount;

	@SuppressWarnings("unchecked")
	public DirectedGraph(int nodeCount) {
		this.nodeCount = nodeCount;

		edges = new ArrayList[this.nodeCount];

		for (int i = 0; i < nodeCount; ++i)// 为每个顶点分配邻接表存储空间
			edges[i] = new ArrayList<Integer>();
	}

	/**
	 * Uses Kahn's algorithm: repeatedly output a node with no unprocessed incoming edges. Example:
	 * with edges 0→1, 0→2 and 2→1, indegrees are [0,2,1]. The queue starts as [0], and the result
	 * is 0, 2, 1.
	 */
	public Vector<Integer> topologicalSort() {

		// 统计每个点的入度数
		int[] indegree = new int[nodeCount];

		for (int i = 0; i < nodeCount; ++i) {// 遍历每个顶点的出边
			for (int e : edges[i]) {
				indegree[e]++; // 统计每个点的入度
			}
		}

		// 找到所有入度数为0的点
		Queue<Integer> queue = new LinkedList<Integer>();

		for (int i = 0; i < nodeCount; ++i) {
			if (indegree[i] == 0)
				queue.add(i); // 将所有入度数为0的点添加到队列
		}

		int cnt = 0; // 计数，记录当前已找到的顶点个数
		Vector<Integer> topOrder = new Vector<Integer>();

		while (!queue.isEmpty()) {
			int u = queue.poll(); // 弹出队列
			topOrder.add(u); // 将该顶点添加到排序结果中

			// 遍历与该顶点连接的点
			for (int v : edges[u]) {
				indegree[v]--; // 将该点的入度数减一

				// 如果入度数为0，则将该点放入队列
				if (indegree[v] == 0)
					queue.add(v);
			}

			cnt++;
		}

		// 如果当前已找到的顶点数量不等于给定的总顶点数量，则图中存在环
		if (cnt != nodeCount) {
			throw new IllegalStateException("Exists a cycle in the graph");
		}

		return topOrder;
	}

	/**
	 * Both indices must lie in 0..nodeCount-1, otherwise the array access throws.
	 */
	public void addEdge(int a, int b) {
		edges[a].add(b);
	}
}
