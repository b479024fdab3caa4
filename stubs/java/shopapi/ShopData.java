package shopapi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the shop API replacement (ShopApiServer) keeps: categories, products with their types,
 * flags and banners, and each terminal's favourites and cart.
 */
public final class ShopData {

    /** A 1x1 grey PNG for every image URL. */
    static final byte[] PNG = {
        (byte) 0x89, 'P', 'N', 'G', 0x0d, 0x0a, 0x1a, 0x0a, 0, 0, 0, 0x0d, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1,
        8, 0, 0, 0, 0, 0x3a, 0x7e, (byte) 0x9b, 0x55, 0, 0, 0, 0x0a, 'I', 'D', 'A', 'T', 0x78, (byte) 0x9c, 0x63, 0x38,
        0, 0, 0, (byte) 0x81, 0, (byte) 0x81, (byte) 0xb1, (byte) 0xb6, 0x7c, 0x1a, 0, 0, 0, 0, 'I', 'E', 'N', 'D',
        (byte) 0xae, 0x42, 0x60, (byte) 0x82
    };

    public static final class Category {
        public final String id;
        public final String name;
        public final String parentId;
        public final int rank;

        Category(String id, String name, String parentId, int rank) {
            this.id = id;
            this.name = name;
            this.parentId = parentId;
            this.rank = rank;
        }
    }

    public static final class ProductClass {
        public final String code;
        public final String class1Id;
        public final String class1Name;
        public final String class2Id;
        public final String class2Name;
        public int stock;
        public final int basePrice;
        public final int price;

        ProductClass(String code, String class1Id, String class1Name, String class2Id, String class2Name, int stock, int basePrice, int price) {
            this.code = code;
            this.class1Id = class1Id;
            this.class1Name = class1Name;
            this.class2Id = class2Id;
            this.class2Name = class2Name;
            this.stock = stock;
            this.basePrice = basePrice;
            this.price = price;
        }
    }

    public static final class Product {
        public final String id;
        public final String name;
        public final Set<String> categoryIds = new LinkedHashSet<>();
        /** One character per flag in the flag list: '1' shows it. */
        public String productFlag = "";
        public String noticeDetail = "";
        public String fcProductsType = "";
        public String comment = "";
        public final String createDate;
        public final List<String> images = new ArrayList<>();
        /** date and time, "yyyy-MM-dd" and "HH:mm:ss"; nulls leave that side open. */
        public String[] saleFrom = {null, null};
        public String[] saleTo = {null, null};
        public String className1;
        public String className2;
        public final List<ProductClass> classes = new ArrayList<>();

        public Product(String id, String name, String createDate) {
            this.id = id;
            this.name = name;
            this.createDate = createDate;
        }

        int minPrice() {
            int min = Integer.MAX_VALUE;
            for (ProductClass c : classes) min = Math.min(min, c.price);
            return classes.isEmpty() ? 0 : min;
        }

        boolean hasStock() {
            for (ProductClass c : classes) if (c.stock > 0) return true;
            return false;
        }

        boolean isOnSale(long now) {
            Long from = time(saleFrom);
            Long to = time(saleTo);
            return (from == null || now >= from) && (to == null || now <= to);
        }

        private static Long time(String[] dateTime) {
            if (dateTime[0] == null) return null;
            String[] d = dateTime[0].split("-");
            String[] t = (dateTime[1] == null ? "00:00:00" : dateTime[1]).split(":");
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]),
                Integer.parseInt(t[0]), Integer.parseInt(t[1]), Integer.parseInt(t[2]));
            return c.getTimeInMillis();
        }
    }

    public final List<Category> categories = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    /** status text and background colour of each flag, in flag-string order. */
    public final List<String[]> flags = new ArrayList<>();
    /** image name and link of each top banner. */
    public final List<String[]> banners = new ArrayList<>();
    private final Map<String, Set<String>> favorites = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Integer>> carts = new ConcurrentHashMap<>();

    ShopData() {
        categories.add(new Category("1", "All items", "0", 1));
        categories.add(new Category("2", "Pick up", "1", 1));
        categories.add(new Category("3", "Goods", "1", 2));
        categories.add(new Category("4", "Apparel", "1", 3));
        categories.add(new Category("5", "T-shirts", "4", 1));
        categories.add(new Category("6", "Towels", "3", 1));
        flags.addAll(Arrays.asList(new String[][] {{"NEW", "#E60012"}, {"LIMITED", "#1D2088"}, {"RESERVE", "#009944"}}));
        banners.add(new String[] {"banner_live", "https://store.example/live"});
        banners.add(new String[] {"banner_goods", "https://store.example/goods"});

        String[] kinds = {"Towel", "T-shirt", "Acrylic stand", "Photo set", "Tote bag"};
        String[][] cats = {{"3", "6"}, {"4", "5"}, {"3"}, {"3"}, {"3"}};
        for (int i = 1; i <= 25; i++) {
            int k = (i - 1) % kinds.length;
            Product p = new Product(String.format(Locale.US, "P%03d", i), kinds[k] + " " + i,
                String.format(Locale.US, "2024-01-%02d 10:00:00", i));
            p.categoryIds.addAll(Arrays.asList(cats[k]));
            if (i <= 6) p.categoryIds.add("2");
            p.images.add("p" + i + "_1");
            p.images.add("p" + i + "_2");
            p.comment = "<p>" + p.name + ". See <a href=\"https://store.example/guide\">the guide</a>.</p>";
            p.productFlag = i % 5 == 0 ? "11" : (i % 3 == 0 ? "01" : (i > 22 ? "1" : ""));
            if (i % 7 == 0) p.noticeDetail = "Ships in March";
            if (i % 4 == 0) p.fcProductsType = "FC only";
            int price = 1000 + 500 * (i % 6);
            if (k == 1) {
                p.className1 = "Color";
                p.className2 = "Size";
                p.classes.add(new ProductClass(p.id + "-BK-M", "11", "Black", "21", "M", 5, price + 500, price));
                p.classes.add(new ProductClass(p.id + "-BK-L", "11", "Black", "22", "L", 0, price + 500, price + 200));
                p.classes.add(new ProductClass(p.id + "-WH-M", "12", "White", "21", "M", 3, price + 500, price));
            } else {
                p.classes.add(new ProductClass(p.id, null, null, null, null, i == 9 ? 0 : 10, 0, price));
            }
            if (i == 12) p.saleTo = new String[] {"2020-01-31", "23:59:59"};
            if (i == 13) p.saleFrom = new String[] {"2099-01-01", "10:00:00"};
            products.add(p);
        }
    }

    public Category category(String id) {
        for (Category c : categories) if (c.id.equals(id)) return c;
        return null;
    }

    public Product product(String id) {
        for (Product p : products) if (p.id.equals(id)) return p;
        return null;
    }

    public ProductClass productClass(String code) {
        for (Product p : products) for (ProductClass c : p.classes) if (c.code.equals(code)) return c;
        return null;
    }

    int level(Category c) {
        int level = 1;
        for (Category parent = category(c.parentId); parent != null; parent = category(parent.parentId)) level++;
        return level;
    }

    Set<String> withDescendants(String id) {
        Set<String> ids = new HashSet<>();
        ids.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Category c : categories) if (ids.contains(c.parentId) && ids.add(c.id)) grew = true;
        }
        return ids;
    }

    /** The favourites of a terminal, in the order they were added. */
    public Set<String> favorites(String tid) {
        return favorites.computeIfAbsent(tid, k -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    /** The cart of a terminal: product code -> quantity. */
    public Map<String, Integer> cart(String tid) {
        return carts.computeIfAbsent(tid, k -> new ConcurrentHashMap<>());
    }

    Map<String, Object> summary(Product p, String imageBase) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product_id", p.id);
        m.put("name", p.name);
        m.put("product_flag", p.productFlag);
        int baseMin = Integer.MAX_VALUE, baseMax = 0, min = Integer.MAX_VALUE, max = 0;
        for (ProductClass c : p.classes) {
            baseMin = Math.min(baseMin, c.basePrice);
            baseMax = Math.max(baseMax, c.basePrice);
            min = Math.min(min, c.price);
            max = Math.max(max, c.price);
        }
        m.put("base_price_min", String.valueOf(baseMin == Integer.MAX_VALUE ? 0 : baseMin));
        m.put("base_price_max", String.valueOf(baseMax));
        m.put("price_min", String.valueOf(min == Integer.MAX_VALUE ? 0 : min));
        m.put("price_max", String.valueOf(max));
        m.put("product_notice_detail", p.noticeDetail);
        m.put("fc_products_type", p.fcProductsType);
        return m;
    }
}
