/*
 * Collects Disposables so they can be disposed together: each one still held when this set is
 * disposed gets disposed, and each one added afterwards is disposed immediately. The mode decides
 * the storage kept in resources, an OpenHashSet for mode 0 and a LinkedList otherwise, created on
 * the first add. Every change first checks the volatile disposed flag, then takes the lock on this
 * and checks again. dispose detaches resources inside the lock and disposes the items outside it,
 * collecting non-fatal errors and rethrowing them once every item has been tried.
 */
package io.reactivex.internal.util;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class DisposableSet implements Disposable {

    // 0 keeps the items in an open-addressing hash set, otherwise in a linked list
    public final int mode;

    /**
     * Holds an OpenHashSet in mode 0 and a LinkedList otherwise; it is null before the first add
     * and again after dispose.
     */
    public Object resources;
    /**
     * Volatile so the fast paths can read it without the lock; every path checks it again inside
     * synchronized(this) before touching resources.
     */
    public volatile boolean disposed;

    public DisposableSet(int mode) {
        this.mode = mode;
    }

    private final boolean addToHashSet(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet set = (OpenHashSet) this.resources;
                    if (set == null) {
                        set = new OpenHashSet();
                        // 32 - numberOfLeadingZeros(15) is 32 - 28 = 4, so the first table has 16
                        // slots, mask 15 and a resize threshold of 12.
                        int capacity = 1 << (32 - Integer.numberOfLeadingZeros(15));
                        set.mask = capacity - 1;
                        set.maxSize = (int) (capacity * 0.75f);
                        set.keys = new Object[capacity];
                        this.resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal: the item is disposed at once so nothing added late stays
        // alive, and false tells the caller it was not stored.
        disposable.dispose();
        return false;
    }

    private final void disposeHashSet() {
        if (this.disposed) {
            return;
        }
        OpenHashSet set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag is set and resources detached inside the lock, so a concurrent add either
            // lands before this point or sees disposed and disposes its own item.
            this.disposed = true;
            set = (OpenHashSet) this.resources;
            this.resources = null;
        }
        // The items are disposed after the lock has been released.
        if (set != null) {
            ArrayList errors = null;
            // Empty table slots hold null and fail the instanceof test, so only stored items are
            // disposed.
            for (Object obj : (Object[]) set.keys) {
                if (obj instanceof Disposable) {
                    try {
                        ((Disposable) obj).dispose();
                    } catch (Throwable th) {
                        // Fatal errors are thrown at once and leave later items undisposed; any
                        // other error is collected so the remaining items still get their dispose
                        // call.
                        Exceptions.throwIfFatal(th);
                        if (errors == null) {
                            errors = new ArrayList();
                        }
                        errors.add(th);
                    }
                }
            }
            if (errors != null) {
                if (errors.size() == 1) {
                    // A single error is rethrown through wrapOrThrow; two or more are grouped in a
                    // CompositeException.
                    throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    private final boolean removeFromHashSet(Disposable disposable) {
        // A null item throws a NullPointerException; the list mode does not make this check.
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet set = (OpenHashSet) this.resources;
            if (set != null) {
                Object[] keys = (Object[]) set.keys;
                int mask = set.mask;
                // The hash code is multiplied by a fixed constant, its upper 16 bits are folded
                // into the lower ones and the result is masked, so with 16 slots the start index
                // is the low 4 bits. This has to be the same index the set used when the item was
                // stored.
                int hash = disposable.hashCode() * (-1640531527);
                int index = (hash ^ (hash >>> 16)) & mask;
                Object obj = keys[index];
                if (obj != null) {
                    if (!obj.equals(disposable)) {
                        // Linear probing until the item or an empty slot is found
                        do {
                            index = (index + 1) & mask;
                            obj = keys[index];
                            // An empty slot ends the probe chain, which means the item is not in
                            // the set.
                            if (obj == null) {
                                return false;
                            }
                        } while (!obj.equals(disposable));
                    }
                    // removeEntry receives the slot where the item was found, together with the
                    // table and its mask.
                    set.removeEntry(index, keys, mask);
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Returns true when the item is stored, and false after disposal, in which case the item
     * itself has just been disposed. The list mode also stores duplicates.
     */
    public final boolean add(Disposable disposable) {
        switch (this.mode) {
            case 0:
                return addToHashSet(disposable);
            default:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            List linkedList = (LinkedList) this.resources;
                            if (linkedList == null) {
                                linkedList = new LinkedList();
                                this.resources = linkedList;
                            }
                            linkedList.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }

    /**
     * Disposes the item only if it was found and removed; an item that is absent, or any item once
     * this set is disposed, is left undisposed and false is returned.
     */
    public final boolean delete(Disposable disposable) {
        switch (this.mode) {
            case 0:
                if (!remove(disposable)) {
                    return false;
                }
                disposable.dispose();
                return true;
            default:
                if (!remove(disposable)) {
                    return false;
                }
                ((Disposable) disposable).dispose();
                return true;
        }
    }

    @Override
    public final void dispose() {
        // Only the first call sets the flag and disposes the items; later calls return at once.
        // The list mode disposes items in the order they were added.
        switch (this.mode) {
            case 0:
                disposeHashSet();
                break;
            default:
                if (this.disposed) {
                    return;
                }
                List list;
                synchronized (this) {
                    if (this.disposed) {
                        return;
                    }
                    this.disposed = true;
                    list = (LinkedList) this.resources;
                    this.resources = null;
                }
                if (list == null) {
                    return;
                }
                List errors = null;
                for (Disposable item : (List<Disposable>) list) {
                    try {
                        item.dispose();
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        if (errors == null) {
                            errors = new ArrayList();
                        }
                        errors.add(th);
                    }
                }
                if (errors != null) {
                    if (errors.size() == 1) {
                        throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                    }
                    throw new CompositeException(errors);
                }
                break;
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    /**
     * Returns 0 when disposed or before the first add; otherwise it returns the hash set's count.
     */
    public int size() {
        if (this.disposed) {
            return 0;
        }
        synchronized (this) {
            if (this.disposed) {
                return 0;
            }
            OpenHashSet set = (OpenHashSet) this.resources;
            return set != null ? set.size : 0;
        }
    }

    /**
     * Takes the item out without disposing it, and returns false when it is absent or the set is
     * disposed; in list mode only the first equal entry is removed.
     */
    public final boolean remove(Disposable disposable) {
        switch (this.mode) {
            case 0:
                return removeFromHashSet(disposable);
            default:
                if (this.disposed) {
                    return false;
                }
                synchronized (this) {
                    if (this.disposed) {
                        return false;
                    }
                    List list = (LinkedList) this.resources;
                    return list != null && list.remove(disposable);
                }
        }
    }
}
