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
                private String one;
                private String two;
                private String three;
                private String four;
                private String five;
                private String six;
                private String seven;

                public String getOne() {
                    return one;
                }

                public String getTwo() {
                    return two;
                }

                public String getThree() {
                    return three;
                }

                public String getFour() {
                    return four;
                }

                public String getFive() {
                    return five;
                }

                public String getSix() {
                    return six;
                }

                public String getSeven() {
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
                private String one;
                private String two;
                private String three;
                private String four;
                private String five;
                private String six;
                private String seven;

                public String getOne() {
                    return one;
                }

                public String getTwo() {
                    return two;
                }

                public String getThree() {
                    return three;
                }

                public String getFour() {
                    return four;
                }

                public String getFive() {
                    return five;
                }

                public String getSix() {
                    return six;
                }

                public String getSeven() {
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
                private String one;
                private String two;
                private String three;
                private String four;
                private String five;
                private String six;
                private String seven;

                public String getOne() {
                    return one;
                }

                public String getTwo() {
                    return two;
                }

                public String getThree() {
                    return three;
                }

                public String getFour() {
                    return four;
                }

                public String getFive() {
                    return five;
                }

                public String getSix() {
                    return six;
                }

                public String getSeven() {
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
                private String one;
                private String two;
                private String three;
                private String four;
                private String five;
                private String six;
                private String seven;

                public String getOne() {
                    return one;
                }

                public String getTwo() {
                    return two;
                }

                public String getThree() {
                    return three;
                }

                public String getFour() {
                    return four;
                }

                public String getFive() {
                    return five;
                }

                public String getSix() {
                    return six;
                }

                public String getSeven() {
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
                private String one;
                private String two;
                private String three;
                private String four;
                private String five;
                private String six;
                private String seven;

                public String getOne() {
                    return one;
                }

                public String getTwo() {
                    return two;
                }

                public String getThree() {
                    return three;
                }

                public String getFour() {
                    return four;
                }

                public String getFive() {
                    return five;
                }

                public String getSix() {
                    return six;
                }

                public String getSeven() {
                    return seven;
                }
            }
        }
    }
}
