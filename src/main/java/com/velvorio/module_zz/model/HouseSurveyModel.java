/*
 * Holds vacancy counts for five business types (whole, joint, focus, agent and mediator), each
 * reached through data, then the TypeBean for that type, then its VacancyBean. Every level is
 * read-only and any of them may be null when absent, so a caller reading counts must null-check
 * data, the TypeBean and the vacancy object before calling a getter.
 */
package com.velvorio.module_zz.model;

public class HouseSurveyModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TypeBean whole;
        private TypeBean joint;
        private TypeBean focus;
        private TypeBean agent;
        private TypeBean mediator;

        public TypeBean getWhole() {
            return whole;
        }

        public TypeBean getJoint() {
            return joint;
        }

        public TypeBean getFocus() {
            return focus;
        }

        public TypeBean getAgent() {
            return agent;
        }

        public TypeBean getMediator() {
            return mediator;
        }

        /** One business type's vacancy counts, by how long the rooms have stood empty. */
        public static class TypeBean {
            private VacancyBean vacancy;

            public VacancyBean getVacancy() {
                return vacancy;
            }
        }

        /**
         * Holds seven int counters named one through seven. Each reads 0 when the source omitted
         * it, so a missing bucket and a true zero look the same.
         */
        public static class VacancyBean {
            private int one;
            private int two;
            private int three;
            private int four;
            private int five;
            private int six;
            private int seven;

            public int getOne() {
                return one;
            }

            public int getTwo() {
                return two;
            }

            public int getThree() {
                return three;
            }

            public int getFour() {
                return four;
            }

            public int getFive() {
                return five;
            }

            public int getSix() {
                return six;
            }

            public int getSeven() {
                return seven;
            }
        }
    }
}
