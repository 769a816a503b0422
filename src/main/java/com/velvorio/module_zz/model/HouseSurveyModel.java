package com.velvorio.module_zz.model;

public class HouseSurveyModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private WholeBean whole;
        private JointBean joint;
        private FocusBean focus;
        private AgentBean agent;
        private MediatorBean mediator;

        public WholeBean getWhole() {
            return whole;
        }

        public JointBean getJoint() {
            return joint;
        }

        public FocusBean getFocus() {
            return focus;
        }

        public AgentBean getAgent() {
            return agent;
        }

        public MediatorBean getMediator() {
            return mediator;
        }

        public static class AgentBean {
            private VacancyBean vacancy;

            public VacancyBean getVacancy() {
                return vacancy;
            }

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

        public static class FocusBean {
            private VacancyBean vacancy;

            public VacancyBean getVacancy() {
                return vacancy;
            }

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

        public static class JointBean {
            private VacancyBean vacancy;

            public VacancyBean getVacancy() {
                return vacancy;
            }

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

        public static class MediatorBean {
            private VacancyBean vacancy;

            public VacancyBean getVacancy() {
                return vacancy;
            }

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

        public static class WholeBean {
            private VacancyBean vacancy;

            public VacancyBean getVacancy() {
                return vacancy;
            }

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
}
