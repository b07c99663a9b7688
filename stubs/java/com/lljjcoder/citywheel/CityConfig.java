/*
 * Stand-in for the city picker library (com.lljjcoder, citypicker), not the real library: the picker's
 * settings. Only the title and the preset province/city/district are used; the colour, wrap-around and
 * visible-count settings belong to the real library's wheels and are accepted without effect.
 */
package com.lljjcoder.citywheel;

public class CityConfig {
    public String title;
    public String province;
    public String city;
    public String district;

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder province(String province) {
            config.province = province;
            return this;
        }

        public Builder city(String city) {
            config.city = city;
            return this;
        }

        public Builder district(String district) {
            config.district = district;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
