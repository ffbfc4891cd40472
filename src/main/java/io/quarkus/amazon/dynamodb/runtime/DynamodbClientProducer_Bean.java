/*
 * Registers DynamodbClientProducer with the ArC container as an application-scoped bean and builds
 * its instances. The constructor prepares two lazy Instance providers, one for
 * DynamoDbClientBuilder and one for DynamoDbAsyncClientBuilder, bound to parameters 0 and 1 of the
 * producer's two-argument constructor. create later pulls an Instance from each under a child
 * creational context and passes both to that constructor. Callers asking for a reference through
 * get receive one shared client proxy, destroy tears an instance down before releasing its
 * context, and equality rests on a fixed identifier string.
 */
package io.quarkus.amazon.dynamodb.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

public class DynamodbClientProducer_Bean implements
        InjectableBean, Supplier {

    /**
     * Provider for Instance<DynamoDbClientBuilder>, fixed at construction; create reads it for the
     * producer's first constructor argument.
     */
    private final Supplier<InjectableReferenceProvider<?>> injectProviderSupplier1;

    /**
     * Volatile so that a proxy published by one thread is seen fully built by other threads
     * reading the field.
     */
    private volatile DynamodbClientProducer_ClientProxy proxy;

    // Lazily creates the client proxy handed out as the contextual reference
    private DynamodbClientProducer_ClientProxy proxy() {
        // Reads the volatile field once into a local so the null check and the return see the same
        // value.
        DynamodbClientProducer_ClientProxy v = proxy;
        if (v == null) {
            v = new DynamodbClientProducer_ClientProxy(this);
            proxy = v;
        }
        return v;
    }

    /**
     * Provider for Instance<DynamoDbAsyncClientBuilder>; create reads it for the producer's second
     * constructor argument.
     */
    private final Supplier<InjectableReferenceProvider<?>> injectProviderSupplier2;

    /**
     * Bean types this bean is exposed under: DynamodbClientProducer and Object.
     */
    private final Set<Type> types;

    public DynamodbClientProducer_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            {
                Set<Annotation> qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                // Class.forName with false loads the classes without running their static
                // initializers; the type built is Instance<DynamoDbClientBuilder>.
                ParameterizedTypeImpl _Instance$DynamoDbClientBuilder = new ParameterizedTypeImpl(
                        Class.forName("javax.enterprise.inject.Instance", false,
                                Thread.currentThread().getContextClassLoader()),
                        Class.forName("software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder", false,
                                Thread.currentThread().getContextClassLoader()));
                Set injectionPoints = new HashSet<>();
                Constructor<?> constructor = Reflections.findConstructor(DynamodbClientProducer.class,
                        Instance.class, Instance.class);
                // The trailing 0 ties this provider to parameter position 0 of the constructor
                // found above; the async block uses 1.
                injectProviderSupplier1 = new FixedValueSupplier<>(new InstanceProvider<>(_Instance$DynamoDbClientBuilder,
                        qualifiers, this, injectionPoints, constructor, 0));
            }
            {
                Set<Annotation> qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
                ParameterizedTypeImpl _Instance$DynamoDbAsyncClientBuilder = new ParameterizedTypeImpl(
                        Class.forName("javax.enterprise.inject.Instance", false,
                                Thread.currentThread().getContextClassLoader()),
                        Class.forName("software.amazon.awssdk.services.dynamodb.DynamoDbAsyncClientBuilder", false,
                                Thread.currentThread().getContextClassLoader()));
                Set injectionPoints = new HashSet<>();
                Constructor<?> constructor = Reflections.findConstructor(DynamodbClientProducer.class,
                        Instance.class, Instance.class);
                injectProviderSupplier2 = new FixedValueSupplier<>(new InstanceProvider<>(_Instance$DynamoDbAsyncClientBuilder,
                        qualifiers, this, injectionPoints, constructor, 1));
            }
            this.types = Sets.of(
                    Class.forName("io.quarkus.amazon.dynamodb.runtime.DynamodbClientProducer", false, cl),
                    Class.forName("java.lang.Object", false, cl));
        } catch (Throwable e) {
            // Any failure, checked or not, leaves through rethrow unchanged, so the constructor
            // needs no throws clause.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // Must match the literal in equals, since the two together decide bean equality.
        return "25d9bced390e62c3cd978e976a211158555d422f";
    }

    @Override
    public Object get() {
        // Returns the bean itself, so it serves as its own Supplier.
        return this;
    }

    public void destroy(DynamodbClientProducer instance,
            CreationalContext creationalContext) {
        // The instance is destroyed before its context is released, so objects the context holds
        // for it still exist while destroy runs.
        instance.destroy();
        creationalContext.release();
    }

    @Override
    public void destroy(Object instance, CreationalContext creationalContext) {
        // Casts and delegates to the typed overload; an argument that is not a
        // DynamodbClientProducer fails here with ClassCastException.
        destroy((DynamodbClientProducer) instance, creationalContext);
    }

    @Override
    public DynamodbClientProducer create(
            CreationalContext creationalContext) {
        // Each Instance gets a child of the caller's context, so releasing that context in destroy
        // also releases these.
        InjectableReferenceProvider injectProvider1 = injectProviderSupplier1.get();
        CreationalContextImpl injectContext1 = CreationalContextImpl.child(injectProvider1, creationalContext);
        Instance lazyValue1 = (Instance) injectProvider1.get(injectContext1);
        InjectableReferenceProvider injectProvider2 = injectProviderSupplier2.get();
        CreationalContextImpl injectContext2 = CreationalContextImpl.child(injectProvider2, creationalContext);
        Instance lazyValue2 = (Instance) injectProvider2.get(injectContext2);
        // Argument order matches the positions bound in the constructor: the sync builder Instance
        // first, the async one second.
        DynamodbClientProducer instance = new DynamodbClientProducer(lazyValue1, lazyValue2);
        return instance;
    }

    @Override
    public DynamodbClientProducer get(
            CreationalContext creationalContext) {
        // Hands out the shared proxy instead of calling create; building an instance is left to
        // create.
        return proxy();
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return DynamodbClientProducer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Any InjectableBean reporting the same identifier counts as equal, even when it is a
        // different object.
        return this == other ? true
                : other != null
                        ? (other instanceof InjectableBean)
                                ? "25d9bced390e62c3cd978e976a211158555d422f".equals(((InjectableBean) other).getIdentifier())
                                : false
                        : false;
    }

    @Override
    public int hashCode() {
        // Constant, so all instances of this class hash alike, in line with equals, which compares
        // only the identifier.
        return 154937943;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Casting to the inferred type T lets a checked Throwable be thrown undeclared; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) t;
    }

}
