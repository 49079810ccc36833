/*
 * Registers the collector baseline/service-learning RMI service and the baseline-task RMI service
 * with the shared RMI service registry. getInstance loads the holder class, whose static
 * initializer runs the private constructor. init then wraps each implementation in an
 * AbstractAticRmiService subclass and adds it to the registry. Each wrapper supplies a service
 * name and builds its implementation with the registry's port and socket factories when
 * createService is invoked.
 */
package com.hs.atic.rmi.impl;

import com.huawei.atic.rmi.AbstractAticRmiService;
import com.huawei.atic.rmi.AticRmiService;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

/**
 * Rmi service 注册<br>
 */
public class PublishBaselineOrSrvLearingRMIService {
    private PublishBaselineOrSrvLearingRMIService() {
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        AticRmiServiceRegisterUtil rmiServiceRegisterUtil = AticRmiServiceRegisterUtil
                .getInstance();

        // The collector task service is added before the baseline-task service. Each wrapper keeps
        // the registry so createService can read the port and socket factories later.
        AticRmiService<ColBaseLineOrSrvLearningTaskServiceImpl> colBaseLineOrSrvLearningTaskServiceImpl = new ColBaseLineOrSrvLearningTaskRMIService(
                rmiServiceRegisterUtil);
        rmiServiceRegisterUtil
                .addService(colBaseLineOrSrvLearningTaskServiceImpl);
        AticRmiService<BaseLineTaskRmiServiceImpl> getBaseLineTaskRmiService = new BaseLineTaskRMIService(
                rmiServiceRegisterUtil);
        rmiServiceRegisterUtil.addService(getBaseLineTaskRmiService);
    }

    /**
     * ColBaseLineOrSrvLearningTask 注册
     */
    private static class ColBaseLineOrSrvLearningTaskRMIService extends
            AbstractAticRmiService<ColBaseLineOrSrvLearningTaskServiceImpl> {

        /**
         * Held so that the port and socket factories are read when the service is created, not
         * when the wrapper is constructed.
         */
        private final AticRmiServiceRegisterUtil aticServiceRegistry;

        private ColBaseLineOrSrvLearningTaskRMIService(
                AticRmiServiceRegisterUtil aticServiceRegistry) {
            this.aticServiceRegistry = aticServiceRegistry;
        }

        @Override
        public String getServiceName() {
            // Changing this string changes the name this wrapper reports for the collector task
            // service.
            return "ColBaseLineOrSrvLearningTaskService";
        }

        @Override
        protected ColBaseLineOrSrvLearningTaskServiceImpl createService()
                throws Exception {
            return new ColBaseLineOrSrvLearningTaskServiceImpl(
                    aticServiceRegistry.getAticRmiServicePort(),
                    aticServiceRegistry.getClientSocketFactory(),
                    aticServiceRegistry.getServerSocketFactory());
        }
    }
    /**
     * getBaseLineTask 注册
     */
    private static class BaseLineTaskRMIService extends
            AbstractAticRmiService<BaseLineTaskRmiServiceImpl> {

        private final AticRmiServiceRegisterUtil aticServiceRegistry;

        private BaseLineTaskRMIService(
                AticRmiServiceRegisterUtil aticServiceRegistry) {
            this.aticServiceRegistry = aticServiceRegistry;
        }

        @Override
        public String getServiceName() {
            // Changing this string changes the name this wrapper reports for the baseline-task
            // service.
            return "BaseLineTaskRmiService";
        }

        @Override
        protected BaseLineTaskRmiServiceImpl createService()
                throws Exception {
            return new BaseLineTaskRmiServiceImpl(
                    aticServiceRegistry.getAticRmiServicePort(),
                    aticServiceRegistry.getClientSocketFactory(),
                    aticServiceRegistry.getServerSocketFactory());
        }
    }

    /**
     * 单例持有类
     */
    private static class PublishBaselineOrSrvLearingRMIServiceHolder {
        /**
         * Initialized when the holder class first loads. The JVM does that once, thread-safely, on
         * the first getInstance call, so registration is lazy and happens only once per class
         * loader.
         */
        private static PublishBaselineOrSrvLearingRMIService publishBaselineOrSrvLearingRMIService = new PublishBaselineOrSrvLearingRMIService();
    }

    public static PublishBaselineOrSrvLearingRMIService getInstance() {
        return PublishBaselineOrSrvLearingRMIServiceHolder.publishBaselineOrSrvLearingRMIService;
    }
}
