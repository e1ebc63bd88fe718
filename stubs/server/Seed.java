// Stand-in for the shop's backend (not available): the shape of its reference data in seed.json.
package server;

import java.util.ArrayList;
import java.util.List;

class Seed {
    Settings settings = new Settings();
    List<Category> categories = new ArrayList<>();
    List<Brand> brands = new ArrayList<>();
    List<Offer> offers = new ArrayList<>();
    List<Named> colours = new ArrayList<>();
    List<Named> sizes = new ArrayList<>();
    List<Named> units = new ArrayList<>();
    List<Weight> weights = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Keyword> keywords = new ArrayList<>();
    List<Named> countries = new ArrayList<>();
    List<State> states = new ArrayList<>();
    List<Promo> promoCodes = new ArrayList<>();
    List<Accounts.Customer> customers = new ArrayList<>();

    static class Settings {
        int deliveryCharge;
        int freeDeliveryAbove;
        double taxPercent;
        int otpMinutes = 2;
        int referralReward;
        int referralMaxCount;
    }

    static class Named {
        int id;
        String name;
        String code;
        String image;
    }

    static class Category {
        int id;
        String name;
        String image;
        int parent;
    }

    static class Brand {
        int id;
        String name;
        String image;
    }

    static class Offer {
        int id;
        double percent;
        int amount;
        String image;
    }

    static class Weight {
        int id;
        String name;
        int unit;
    }

    static class Product {
        int id;
        String name;
        int category;
        int brand;
        int price;
        int offer;
        String description;
        int dispatchDays;
        List<String> images = new ArrayList<>();
        List<Spec> specifications = new ArrayList<>();
        List<Variant> colours = new ArrayList<>();
        List<Variant> sizes = new ArrayList<>();
        List<Variant> weights = new ArrayList<>();
    }

    static class Spec {
        String name;
        String value;
    }

    /** A product's colour, size or weight: its own row id, the catalogue id, and a price (weight) or surcharge (size). */
    static class Variant {
        int id;
        int colour;
        int size;
        int weight;
        int extra;
        int price;
    }

    static class Keyword {
        int id;
        String word;
        List<Integer> products = new ArrayList<>();
    }

    static class State {
        int id;
        String name;
        int country;
    }

    static class Promo {
        String code;
        double percent;
        int amount;
        int maxDiscount;
        int minOrder;
    }

    static class Customer {
        int id;
        String name;
        String email;
        String password;
        String contactNo;
        String address1;
        String address2;
        String city;
        int stateId;
        int countryId;
        String pincode;
        int wallet;
        List<Address> addresses = new ArrayList<>();
    }

    static class Address {
        String name;
        String email;
        String contactNo;
        String address1;
        String address2;
        String city;
        int stateId;
        int countryId;
        String pincode;
    }
}
