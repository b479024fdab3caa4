/*
 * Describes an authentication engine whose set-up steps (initialize, configure, preflight) each
 * come with a state query. Its use is expressed through named EngineUsage objects that report to a
 * DZAuthenticationResultCallback. Static parameters are built with the MainlineV0410Variant
 * builder, which records the enabled auxiliary authentication kinds.
 * AuxiliaryAuthenticationParameter pairs each kind with an optional value that is checked against
 * the type the kind declares.
 */
package jp.co.melnoria.dzsdk.api;

import java.util.Map;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.function.Consumer;

import app.bridge.DZAuthEngineImpl;

public interface DZAuthEngine {
  boolean isInitialized();
  
  void initialize(Consumer<DZEnginePreflightChecklist> onInitialized, Consumer<Throwable> onFailure);
  
  boolean isConfigured();
  
  void configure(Configuration configuration);
  
  Configuration getConfiguration();
  
  /**
   * Declared varargs, so callers may pass none or several configurations, and the checked
   * exception must be handled at each call site.
   */
  void configureAdvanced(AdvancedConfiguration... configurations) throws UnsupportedAdvancedDZAuthEngineConfigurations;
  
  boolean isReady();
  
  void preflight(Runnable onReady, Consumer<Throwable> onFailure);
  
  EngineUsage createEngineUsage(String usageName, DZAuthenticationResultCallback callback);
  
  boolean isTransitioning();
  
  boolean isSpinning();
  
  HostApplicationEventFeeder getHostApplicationEventFeeder();
  
  StaticParameters getStaticParameters();
  
  public static class UnsupportedAdvancedDZAuthEngineConfigurations extends Exception {
    /**
     * Holds the array exactly as passed, and the getter returns that same array, so a change made
     * through either reference is seen by both.
     */
    private final Object[] unsupportedConfigurations;
    
    public UnsupportedAdvancedDZAuthEngineConfigurations(Object[] unsupportedConfigurations) {
      this.unsupportedConfigurations = unsupportedConfigurations;
    }
    
    public UnsupportedAdvancedDZAuthEngineConfigurations(String message, Object[] unsupportedConfigurations) {
      super(message);
      this.unsupportedConfigurations = unsupportedConfigurations;
    }
    
    public Object[] getUnsupportedConfigurations() {
      return this.unsupportedConfigurations;
    }
  }
  
  public static interface EngineUsage {
    void assertUsage(Runnable onAsserted, Consumer<Throwable> onFailure);
    
    void deassertUsage(Runnable onDeasserted, Consumer<Throwable> onFailure);
    
    boolean asserted();
  }
  
  public static interface HostApplicationEventFeeder {
    void notifyDeviceTouchDetected();
    
    void notifyKeyboardUsageDetected();
  }
  
  public static interface StaticParameters {
    NavigableSet<AuxiliaryAuthenticationParameter> getEnabledAuxiliaryAuthentications();
    
    EngineVariant getEngineVariant();
    
    Map<String, Object> getExperimentalParameters();
    
    public static final class AuxiliaryAuthenticationParameter implements Comparable<AuxiliaryAuthenticationParameter> {
      private final DZAuthEngine.StaticParameters.AuxiliaryAuthenticationKind kind;
      
      private final Object param;
      
      /**
       * The first check passes when both types are equal or when the given type is a subtype of
       * the kind's type. All three kinds declare null, so of(WIFI, null, null) passes, while
       * of(WIFI, String.class, "x") throws IllegalArgumentException because the kind's type is
       * null. A null kind throws NullPointerException when its parameterType is read.
       */
      public static <T> AuxiliaryAuthenticationParameter of(DZAuthEngine.StaticParameters.AuxiliaryAuthenticationKind kind, Class<T> parameterType, T param) {
        if (!Objects.equals(kind.parameterType, parameterType) && (kind.parameterType == null || parameterType == null || 
          !kind.parameterType.isAssignableFrom(parameterType)))
          throw new IllegalArgumentException("AuxiliaryAuthenticationParameter: bad parameterType for AuxiliaryAuthenticationKind." + kind.name() + ": " + kind.parameterType + " vs " + parameterType); 
        // A typed parameter must carry a value. A null type with a non-null value passes both
        // checks and is kept.
        if (parameterType != null && param == null)
          throw new IllegalArgumentException("AuxiliaryAuthenticationParameter: parameter expected of type " + kind.parameterType + " for AuxiliaryAuthenticationKind." + kind.name()); 
        return new AuxiliaryAuthenticationParameter(kind, param);
      }
      
      public static AuxiliaryAuthenticationParameter of(DZAuthEngine.StaticParameters.AuxiliaryAuthenticationKind kind) {
        return of(kind, null, null);
      }
      
      /**
       * Private, so every instance has passed the checks in of.
       */
      private AuxiliaryAuthenticationParameter(DZAuthEngine.StaticParameters.AuxiliaryAuthenticationKind kind, Object param) {
        this.kind = kind;
        this.param = param;
      }
      
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (!(o instanceof AuxiliaryAuthenticationParameter))
          return false; 
        AuxiliaryAuthenticationParameter other = (AuxiliaryAuthenticationParameter)o;
        DZAuthEngine.StaticParameters.AuxiliaryAuthenticationKind this$kind = getKind(), other$kind = other.getKind();
        if ((this$kind == null) ? (other$kind != null) : !this$kind.equals(other$kind))
          return false; 
        Object this$param = getParam(), other$param = other.getParam();
        return !((this$param == null) ? (other$param != null) : !this$param.equals(other$param));
      }
      
      /**
       * Uses the same fields as equals, with multiplier 59 and 43 for a null field. For a null
       * param the result is therefore (59 + kind.hashCode()) * 59 + 43.
       */
      public int hashCode() {
        int result = 1;
        DZAuthEngine.StaticParameters.AuxiliaryAuthenticationKind $kind = getKind();
        result = result * 59 + (($kind == null) ? 43 : $kind.hashCode());
        Object $param = getParam();
        return result * 59 + (($param == null) ? 43 : $param.hashCode());
      }
      
      public String toString() {
        return "DZAuthEngine.StaticParameters.AuxiliaryAuthenticationParameter(kind=" + getKind() + ", param=" + getParam() + ")";
      }
      
      public DZAuthEngine.StaticParameters.AuxiliaryAuthenticationKind getKind() {
        return this.kind;
      }
      
      public Object getParam() {
        return this.param;
      }
      
      /**
       * Orders by kind alone, in enum declaration order WIFI, EVENT, DEEMED_DISTANCE, and ignores
       * param. Two parameters of one kind therefore compare as 0 even when equals is false, so a
       * sorted set using this order keeps at most one entry per kind.
       */
      public int compareTo(AuxiliaryAuthenticationParameter anotherAux) {
        return this.kind.compareTo(anotherAux.kind);
      }
    }
    
    /**
     * parameterType is null for every kind here, so AuxiliaryAuthenticationParameter.of accepts
     * only a null type for them.
     */
    public enum AuxiliaryAuthenticationKind {
      WIFI(null),
      EVENT(null),
      DEEMED_DISTANCE(null);
      
      public final Class<?> parameterType;
      
      AuxiliaryAuthenticationKind(Class<?> parameterType) {
        this.parameterType = parameterType;
      }
    }
  }
  
  public enum EngineVariant {
    DZSDK_Mainline_V0410
  }
  
  public static interface AdvancedConfiguration {}
  
  public static interface Configuration {
    public static interface Builder {
      DZAuthEngine.Configuration build();
    }
  }
  
  public static interface MainlineV0410Variant {
    /**
     * Each call returns a new builder, so builders are not shared between callers.
     */
    static DZAuthEngine.Configuration.Builder configurationBuilder() {
      return new DZAuthEngineImpl.ConfigurationV0410.ConfigurationBuilderV0410();
    }
    
    static StaticParameterBuilderV0410 staticParameterBuilder() {
      return new DZAuthEngineImpl.StaticParametersV0410.StaticParametersBuilderV0410();
    }
    
    public static interface StaticParameterBuilderV0410 {
      StaticParameterBuilderV0410 addExperimentalParameter(String key, Object value);
      
      StaticParameterBuilderV0410 clearExperimentalParameter(String key);
      
      StaticParameterBuilderV0410 useAuxiliaryAuthentication(DZAuthEngine.StaticParameters.AuxiliaryAuthenticationKind kind);
      
      /**
       * Derives the type from the runtime class of param (for example String.class for "abc") and
       * passes a null type when param is null. The raw cast lets the generic overload accept the
       * pair.
       */
      default StaticParameterBuilderV0410 useAuxiliaryAuthentication(DZAuthEngine.StaticParameters.AuxiliaryAuthenticationKind kind, Object param) {
        return useAuxiliaryAuthentication(kind, (param == null) ? null : (Class)param.getClass(), param);
      }
      
      <T> StaticParameterBuilderV0410 useAuxiliaryAuthentication(DZAuthEngine.StaticParameters.AuxiliaryAuthenticationKind kind, Class<T> parameterType, T param);
      
      StaticParameterBuilderV0410 useDefaultAuxiliaryAuthentications();
      
      StaticParameterBuilderV0410 unuseAllAuxiliaryAuthentication();
      
      DZAuthEngine.StaticParameters build();
    }
  }
}
