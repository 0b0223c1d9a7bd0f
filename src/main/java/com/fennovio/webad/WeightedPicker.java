/*
 * Picks items at random, weighting each by its weight times its remaining count, among only the
 * highest-priority items that still have picks left. Four parallel lists share one index per item:
 * add appends to all four together, and pick reads them by that index and lowers the chosen item's
 * count. Once an item's count reaches zero it drops out, and lower priorities become eligible.
 */
package com.fennovio.webad;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 加权随机选择器，用于从一组候选项中根据权重随机选择。
 *
 * <p>每个候选项都有一个权重和优先级，权重决定选择概率，
 * 只有优先级最高且剩余次数大于0的项参与选择，
 * 并在这些项中根据权重与剩余次数的乘积进行随机选择。
 * 选择后相应项的剩余次数会减少。
 */
public class WeightedPicker {

    // 存储候选项的列表
    public final List items;

    // 存储每个候选项对应的权重
    public final List weights;

    // 存储每个候选项的剩余选择次数
    public final List remaining;

    // 存储每个候选项的优先级，用于决定参与选择的项
    public final List priorities;

    // 用于生成随机数的Random实例
    public final Random random;

    /**
     * 构造函数，初始化各个列表并创建Random实例。
     */
    public WeightedPicker() {
        // The four lists stay index-aligned only because add appends to all of them together;
        // changing one list alone breaks the casts and lookups in pick.
        items = new ArrayList();
        weights = new ArrayList();
        remaining = new ArrayList();
        priorities = new ArrayList();
        random = new Random();
    }

    /**
     * 向选择器中添加一个候选项，并设置权重、限制次数和优先级。
     *
     * @param item 要添加的候选项对象
     * @param weight 候选项的权重，大于0时有效
     * @param maxTimes 候选项的最大选择次数
     * @param priority 候选项的优先级
     */
    public void add(Object item, double weight, int maxTimes, double priority) {
        // 忽略权重小于等于0的无效项
        if (weight <= 0) return;

        // 将候选项及其权重、剩余次数和优先级添加到对应的列表中
        items.add(item);
        // The primitives are boxed to Double and Integer here, which is what the casts in pick
        // expect.
        weights.add(weight);
        remaining.add(maxTimes);
        priorities.add(priority);
    }

    /**
     * 从候选项中根据加权随机算法选择一个项。
     *
     * @return 选择的候选项对象，若没有可选项返回null
     */
    public Object pick() {
        // 在最高优先级的项中进行加权随机选择
        List highestIndexes = new ArrayList();
        // Starting at -1 means only items with priority -1 or higher can ever be chosen.
        double highestPriority = -1;
        double totalWeight = 0;

        // 遍历所有候选项，找到优先级最高且选择次数大于0的项
        for (int i = 0; i < items.size(); i++) {
            double w = (Double) weights.get(i);
            int times = (Integer) remaining.get(i);
            double priority = (Double) priorities.get(i);

            // A strictly higher priority with picks left resets the candidate set to this item.
            // Its share starts the total: for weight 2 and 3 remaining, the total becomes 6.
            if (highestPriority < priority && times > 0) {
                // 找到新的最高优先级项时，清空之前的记录并更新
                highestIndexes.clear();
                highestIndexes.add(i);
                highestPriority = priority;
                totalWeight = w * times;
            } else if (highestPriority == priority && times > 0) {
                // 如果优先级相同，继续累加权重
                highestIndexes.add(i);
                // An equal priority adds this item's share. With A at weight 1 and 2 remaining and
                // B at weight 2 and 1 remaining, both at priority 1, the total reaches 4.
                totalWeight += w * times;
            }
        }

        // 总权重不大于0时无法选择
        if (totalWeight <= 0) {
            // With no items, or none with a positive count, nothing was collected and the total
            // stays 0, so null is returned.
            return null;
        }
        // nextDouble gives a value in [0, 1), so pick falls in [0, totalWeight).
        double pick = random.nextDouble() * totalWeight;
        double cumulative = 0;

        // 在优先级最高的项中进行加权选择
        for (Object indexObj : highestIndexes) {
            int i = (Integer) indexObj;
            Object item = items.get(i);
            double w = (Double) weights.get(i);
            int times = (Integer) remaining.get(i);

            if (times > 0) {
                // Cumulative shares split the range by item. For the A and B example, a pick up to
                // 2 selects A, and from above 2 up to 4 it selects B.
                cumulative += w * times;
                // 如果当前选择值小于等于累积值，则选择当前项
                if (pick <= cumulative) {
                    // Taking one from the chosen item's count shrinks its share on later calls,
                    // and at zero it is skipped entirely.
                    remaining.set(i, times - 1); // 减少选择次数
                    return item; // 返回选择的项
                }
            }
        }

        // 如果没有选择到任何项，返回null
        return null;
    }
}
