/*
 * Picks items at random with probability proportional to weight times remaining count, and each
 * pick uses up one count. Items, weights and counts are parallel lists that are appended and
 * cleared together, so index i always refers to one option. select makes two passes: one sums the
 * live mass, the other walks cumulative sums until it passes a random point.
 */
package com.calmeno.fphh.adsheader.report;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WeightSelector<T> {
    private final List<T> items = new ArrayList<>();
    private final List<Double> weights = new ArrayList<>();
    private final List<Integer> counts = new ArrayList<>();
    private final Random random = new Random();

    /** 添加选项，默认 count = Integer.MAX_VALUE */
    public void add(T item, Double weight) {
        add(item, weight, Integer.MAX_VALUE);
    }

    /** 添加选项，含剩余次数 */
    public void add(T item, Double weight, int count) {
        // Non-positive or null weights are dropped before any list grows, which keeps the lists
        // aligned.
        if (weight == null || weight <= 0) return;
        items.add(item);
        weights.add(weight);
        counts.add(count);
    }

    /** 加权抽取（消耗次数），返回 null 表示全部耗尽 */
    public T select() {
        // 计算仍可用的总权重
        double total = 0;
        for (int i = 0; i < items.size(); i++) {
            double w = weights.get(i);
            int c = counts.get(i);
            // Example: weights 50 and 30 with counts 2 and 1 give 100 + 30 = 130; the double
            // product avoids int overflow even with MAX_VALUE counts.
            if (c > 0) total += w * c; // 剩余次数影响总权重
        }
        if (total <= 0) return null;

        // With that example, r = 110 passes 100 at the first option and stops at the second,
        // because 110 <= 130.
        double r = random.nextDouble() * total;
        double accumulator = 0;

        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            double w = weights.get(i);
            int c = counts.get(i);
            // This skip must match the first loop, or the cumulative sum would not line up with
            // total.
            if (c <= 0) continue; // 已耗尽

            accumulator += w * c;
            if (r <= accumulator) {
                // Lowers this option's future mass; once its count reaches 0 it drops out of both
                // loops.
                counts.set(i, c - 1); // 消耗一次
                return item;
            }
        }

        return null; // 理论上不会到这里
    }

    /** main 测试 */
    public static void main(String[] args) {
        WeightSelector<String> selector = new WeightSelector<>();
        selector.add("AA", 50.0);
        selector.add("BB", 30.0);
        selector.add("CC", 10.0);
        // add accepts a null item; the map then tallies such picks under the null key.
        selector.add(null, 10.0);

        Map<String, Integer> count = new LinkedHashMap<>();
        for (int i = 0; i < 1000; i++) {
            String res = selector.select();
            count.put(res, count.getOrDefault(res, 0) + 1);
        }

        System.out.println("count=" + count);
    }

    /** 清空 */
    public void clear() {
        items.clear();
        weights.clear();
        counts.clear();
    }
}
